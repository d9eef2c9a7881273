package io.orange.exchange.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.mix.app.server.UserState;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.assets.AssetsAccountActivity;
import io.orange.exchange.mvp.ui.mine.TransAssetActivity;
import io.orange.exchange.mvp.ui.mine.TransRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 35: a transfer from the spot account page moves funds into the spot account and shows in the transfer history. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void fundsToSpotThenHistory() throws Exception {
        UserState user = Assets.user();
        java.math.BigDecimal spotBefore = user.balance("spot", "USDT");
        AssetsAccountActivity spot = Assets.account(Assets.main(), 6);
        Activity trans = Assets.open(spot, spot.findViewById(R.id.btnTransfer));
        assertTrue(trans instanceof TransAssetActivity);
        Screens.click(trans.findViewById(R.id.llTabBarRightView)); // the records, opened once the transfer is done

        ((EditText) trans.findViewById(R.id.etTransAmount)).setText("1");
        Screens.click(trans.findViewById(R.id.btnSure));
        StandIn.waitFor(trans::isFinishing, 20_000);
        assertEquals(0, user.balance("spot", "USDT").compareTo(spotBefore.add(java.math.BigDecimal.ONE)));

        Activity records = Screens.follow(trans);
        assertTrue(records instanceof TransRecordActivity);
        Screens.click(records.findViewById(R.id.titSpotGoodsFollow));
        StandIn.waitFor(() -> Screens.texts(records.findViewById(R.id.mRecyclerView)).stream()
                .anyMatch(t -> t.startsWith("1") && t.endsWith(" USDT")), 20_000);
    }
}
