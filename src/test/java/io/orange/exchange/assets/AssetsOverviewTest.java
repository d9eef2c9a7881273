/*
 * Runs the assets screens under Robolectric against the StandIn server, both tests starting from
 * Assets.main() with the seed user logged in. One walks from the assets tab into the spot account
 * (row type 6), finds the BTC coin row and opens its detail. The other opens the funds account
 * (row type 1), logs out, and checks the available amount reads "0", also after the eye button is
 * tapped twice.
 */
package io.orange.exchange.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.app.LoginUtil;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.module.main.assets.AssetsAccountActivity;
import io.orange.exchange.module.main.stopGoods.details.DetailAssetActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The assets tab lists the accounts; the spot account page lists its coins; a coin opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class AssetsOverviewTest {

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void overviewThenSpotAccountThenCoinDetail() throws Exception {
        MainActivity main = Assets.main();
        AssetsAccountActivity spot = Assets.account(main, 6);
        RecyclerView coins = spot.findViewById(R.id.rlvList);
        // Needs only three bound rows, so it passes once any three coins show.
        StandIn.waitFor(() -> Screens.rows(coins).size() >= 3, 20_000); // USDT, BTC, ETH, SOL
        assertTrue(Screens.rows(coins).toString(), Screens.rows(coins).stream().anyMatch(r -> r.contains("BTC")));

        View btc = null;
        // Scans attached child views, not adapter positions, so the BTC row must be laid out; the
        // last match wins, and btc stays null if none matches.
        for (int i = 0; i < coins.getChildCount(); i++) {
            if (String.join(" ", Screens.texts(coins.getChildAt(i))).contains("BTC")) btc = coins.getChildAt(i);
        }
        Activity detail = Assets.open(spot, btc);
        assertTrue(detail instanceof DetailAssetActivity);
        assertTrue(Screens.texts(detail.findViewById(R.id.tvTotalAmount)).get(0).startsWith("0.1"));
    }

    /** After a logout the funds page reads 0, and hiding then showing the amounts again keeps it at 0. */
    @Test
    public void loggedOutFundsPageShowsNoOldBalanceAgain() throws Exception {
        AssetsAccountActivity funds = Assets.account(Assets.main(), 1);
        TextView available = funds.findViewById(R.id.tv_available_assets);
        // Waiting first for a non-zero balance means the later "0" can only come from the logout,
        // not from a page still loading.
        StandIn.waitFor(() -> available.getText().length() > 0 && !"0".contentEquals(available.getText()), 20_000);
        LoginUtil.INSTANCE.logout(funds);
        StandIn.waitFor(() -> "0".contentEquals(available.getText()), 10_000);
        View eye = funds.findViewById(R.id.iv_assets_eye);
        Screens.click(eye); // hides
        // Runs 500 ms of main-looper time so work posted by the hiding tap is done before showing
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Screens.click(eye); // shows again
        // Read straight after the second tap, with no wait: the amount must not come back from the
        // balance loaded before logout.
        assertEquals("0", available.getText().toString());
    }
}
