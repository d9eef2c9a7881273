/*
 * Puts 25 extra rows at the head of the seed user's spot bill list on the StandIn server, builds
 * the expected date-and-amount strings in the list's order, then opens the bill screen from the
 * spot account's title bar and scrolls until all rows have loaded. The adapter's data must equal
 * the expected list exactly, so a missing, reordered or repeated page fails.
 */
package io.orange.exchange.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.mix.app.server.Json;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.assets.AssetsAccountActivity;
import io.orange.exchange.mvp.entity.response.FollowBill;
import io.orange.exchange.mvp.ui.mine.FollowBillActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The spot account's bill (title bar of its page) lists what moved the account, page by page, each row once. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void spotAccountBillPagesThroughEveryRowOnce() throws Exception {
        // This is the server's live list, so rows added here are what the screen is served; they
        // are added inside the state's lock.
        List<JsonObject> bill = Assets.user().list("bills:spot");
        synchronized (StandIn.server().state()) { // more than the screen's page of 20
            // Each row goes in at index 0, so the last one added (amount 125, seconds 35) ends up
            // first; amounts run 101 to 125.
            for (int i = 1; i <= 25; i++) {
                bill.add(0, Json.obj("createTime", "2024-05-02 08:00:" + (10 + i), "logType", "SPOT_TRANSFER_SPOT_ACCOUNT",
                        "operateAmount", String.valueOf(100 + i), "symbol", "USDT"));
            }
        }
        List<String> expected = new ArrayList<>();
        // Built after seeding from the same list: the 25 new rows first, then whatever the list
        // already held.
        for (JsonObject o : bill) expected.add(Json.str(o, "createTime", "") + " " + Json.str(o, "operateAmount", ""));
        AssetsAccountActivity spot = Assets.account(Assets.main(), 6);
        Activity bills = Assets.open(spot, spot.findViewById(R.id.llTabBarRightView));
        assertTrue(bills instanceof FollowBillActivity);
        RecyclerView list = bills.findViewById(R.id.mRecyclerView);
        // 125 is the newest seeded row's amount, so seeing it means the first page has arrived.
        StandIn.waitFor(() -> Screens.texts(list).stream().anyMatch(t -> t.contains("125")), 20_000);
        StandIn.waitFor(() -> { // scrolled to the end, the list asks for its next page
            // Each poll scrolls to the last row again so the end of the list asks for the next
            // page; it stops once the adapter holds as many rows as expected.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shown(list).size() >= expected.size();
        }, 20_000);
        // One more scroll and a 1.5 s wait give the list a chance to fetch past the end; a
        // repeated page would then make the lists unequal.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandIn.waitFor(() -> true, 1500); // and once more, past the end
        List<String> shown = shown(list);
        assertEquals(expected, shown);
    }

    /** Date and amount of each row the bill screen holds. */
    private static List<String> shown(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        // Reads the adapter's data rather than the views, so rows scrolled out of sight count too.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            shown.add(((FollowBill) o).getCreateTime() + " " + ((FollowBill) o).getOperateAmount());
        }
        return shown;
    }
}
