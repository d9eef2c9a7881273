/*
 * Opens the deposit page from the funds account and checks it shows a 34-character address
 * starting with "T" under the chain name "USDT-TRC20".
 */
package io.orange.exchange.assets;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.assets.AssetsAccountActivity;
import io.orange.exchange.mvp.ui.mine.ChargeCoinActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The funds account's deposit button shows the first chain and the user's deposit address. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void fundsAccountDepositShowsAddress() throws Exception {
        AssetsAccountActivity funds = Assets.account(Assets.main(), 1);
        Activity charge = Assets.open(funds, funds.findViewById(R.id.btnRecharge));
        assertTrue(charge instanceof ChargeCoinActivity);
        TextView address = charge.findViewById(R.id.tvChargeAddress);
        // Waiting on the exact length means a partly set or empty text does not count as loaded.
        StandIn.waitFor(() -> address.getText().length() == 34, 20_000);
        assertTrue(address.getText().toString().startsWith("T"));
        assertTrue(((TextView) charge.findViewById(R.id.tvLinkName)).getText().toString().equals("USDT-TRC20"));
    }
}
