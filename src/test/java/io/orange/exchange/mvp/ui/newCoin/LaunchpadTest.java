/*
 * Walks through the launchpad from the home page's new-coin button. It sets a reminder on the
 * upcoming project, then subscribes to the open project twice through subscribe, removing the
 * first record in between. subscribe checks the spot balance drop, the server's record, the
 * success screen and the history tab. mine reads the user's launchpad record for a project under
 * the server-state lock and returns a copy, and find walks the view tree for the fund-password
 * popup.
 */
package io.orange.exchange.mvp.ui.newCoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.customview.newCoin.NewCoinApplyVerityPopup;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.mvp.ui.newCoin.buy.NewCoinBuySuccessActivity;
import io.orange.exchange.mvp.ui.newCoin.details.NewCoinDetailsActivity;
import io.orange.exchange.mvp.ui.newCoin.history.apply.LaunchpadApplyHistoryFragment;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launchpad from the home page's new-coin button: list, details, reminder, subscription, success. */
@RunWith(RobolectricTestRunner.class)
public class LaunchpadTest {

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void remindUpcomingAndSubscribeOpenProject() throws Exception {
        MainActivity main = KApp.main();
        KApp.click(main.findViewById(R.id.btnNewCoin));
        Activity newCoin = KApp.follow(main);
        RecyclerView list = newCoin.findViewById(R.id.rvList);
        // Three rows must be shown before row 0 is checked.
        StandIn.waitFor(() -> KApp.rows(list).size() == 3, 20_000);
        assertTrue(KApp.rows(list).get(0).contains("NOVA"));

        // Row 0 is the upcoming project, so its detail button offers a reminder instead of a
        // purchase.
        KApp.click(list.getChildAt(0)); // the upcoming project's details: a reminder instead of buying
        Activity details = KApp.follow(newCoin);
        assertTrue(details instanceof NewCoinDetailsActivity);
        TextView button = details.findViewById(R.id.btnBuyNow);
        // Both the coin name and the button label are awaited, so the tap below hits the loaded
        // remind button.
        StandIn.waitFor(() -> KApp.text(details, R.id.tvCoinName).equals("NOVA(Nova Chain)")
                && button.getText().toString().equals(details.getString(R.string.new_coin_status_remind)), 20_000);
        KApp.click(button);
        StandIn.waitFor(() -> button.getText().toString().equals(details.getString(R.string.new_coin_status_cancel_remind)), 20_000);
        // The label flips to cancel, and the server records noticeFlag as true for NC1003.
        assertTrue(mine("NC1003").get("noticeFlag").getAsBoolean());

        // At a price of 0.5, 30 USDT buys 60 LUMA.
        subscribe(newCoin, list, "30", "60"); // USDT typed: LUMA at 0.5
        synchronized (StandIn.server().state()) { // the project takes one subscription each: the first set aside
            KApp.user().list("launchpad").removeIf(m -> "NC1002".equals(m.get("codeNum").getAsString()));
        }
        // subscribe leaves the screen on its history page, so tapping cbvLaunchpad brings back the
        // list whose row 1 is tapped next.
        KApp.click(newCoin.findViewById(R.id.cbvLaunchpad));
        // 12.5 USDT at 0.5 buys 25 LUMA.
        subscribe(newCoin, list, "12.5", "25");
    }

    /** Buys the open project from its row with the USDT typed; the history page then shows that subscription. */
    private static void subscribe(Activity newCoin, RecyclerView list, String usdt, String coins) throws Exception {
        BigDecimal spot = KApp.balance("spot");
        KApp.click(list.getChildAt(1).findViewById(R.id.btnBuyNow));
        Activity buy = KApp.follow(newCoin);
        ((EditText) buy.findViewById(R.id.etInput)).setText(usdt);
        KApp.click(buy.findViewById(R.id.btnBuy));
        View[] popup = new View[1];
        // The popup has to be shown as well as present in the tree before its password field is
        // filled in.
        StandIn.waitFor(() -> (popup[0] = find(buy.getWindow().getDecorView())) != null && popup[0].isShown(), 10_000);
        ((EditText) popup[0].findViewById(R.id.etTransPwd)).setText("123456");
        KApp.click(popup[0].findViewById(R.id.btnBuy));
        // A successful subscription finishes the buy screen.
        StandIn.waitFor(() -> buy.isFinishing(), 20_000);
        // The balance must drop by exactly the USDT typed, compared with compareTo so that scale
        // is ignored.
        assertEquals(0, new BigDecimal(usdt).compareTo(spot.subtract(KApp.balance("spot"))));
        assertEquals(coins, mine("NC1002").get("userAmount").getAsString());

        Activity success = KApp.follow(buy);
        assertTrue(success instanceof NewCoinBuySuccessActivity);
        KApp.click(success.findViewById(R.id.btnLookOrder)); // back to the new-coin screen's history page
        ViewPager pager = newCoin.findViewById(R.id.viewPager);
        // Page 2 of the pager is the subscription history.
        StandIn.waitFor(() -> pager.getCurrentItem() == 2, 10_000);
        RecyclerView applied = KApp.fragment(newCoin, LaunchpadApplyHistoryFragment.class).findViewById(R.id.rvList);
        // Some row has to show the coin together with both amounts of this subscription.
        StandIn.waitFor(() -> KApp.rows(applied).stream().anyMatch(r -> r.contains("LUMA") && r.contains(usdt) && r.contains(coins)), 20_000);
    }

    private static JsonObject mine(String code) {
        synchronized (StandIn.server().state()) {
            // Returning a deep copy means later server changes to the record do not show through
            // in what the caller reads.
            for (JsonObject m : KApp.user().list("launchpad")) if (code.equals(m.get("codeNum").getAsString())) return m.deepCopy();
        }
        throw new AssertionError("no " + code);
    }

    /**
     * Depth-first search that returns the first fund-password popup found, shown or not; subscribe
     * checks isShown itself.
     */
    private static View find(View v) {
        if (v instanceof NewCoinApplyVerityPopup) return v;
        if (v instanceof android.view.ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }
}
