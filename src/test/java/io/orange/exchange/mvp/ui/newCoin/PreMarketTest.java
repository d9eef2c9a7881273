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
import com.mix.app.server.State;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.customview.newCoin.PreMarketTranBuyPopup;
import io.orange.exchange.customview.newCoin.PreMarketTranCreateOrderPopup;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.module.main.FragmentAdapter;
import io.orange.exchange.mvp.ui.newCoin.history.TranOrderHistoryFragment;
import io.orange.exchange.mvp.ui.newCoin.history.apply.LaunchpadApplyHistoryFragment;
import io.orange.exchange.mvp.ui.newCoin.history.apply.LaunchpadHistoryFragment;
import io.orange.exchange.mvp.ui.newCoin.history.apply.LaunchpadLotteryHistoryFragment;
import io.orange.exchange.mvp.ui.newCoin.history.tran.TranHistoryFragment;
import io.orange.exchange.mvp.ui.newCoin.history.tran.TranHistoryListFragment;
import io.orange.exchange.mvp.ui.newCoin.preMarketTran.PreMarketOrderListFragment;
import io.orange.exchange.mvp.ui.newCoin.preMarketTran.PreMarketTranFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Pre-market trading and the new-coin history, from the new-coin screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class PreMarketTest {

    /**
     * Runs after every test, so no screen of one test is left for the next.
     */
    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void publishOrdersOfBothSidesAndTakeOne() throws Exception {
        Activity newCoin = KApp.newCoin(KApp.main());
        // The cbvTran tab brings up the pre-market trade fragment that the rest of the test works
        // in.
        KApp.click(newCoin.findViewById(R.id.cbvTran));
        View tran = KApp.fragment(newCoin, PreMarketTranFragment.class);
        TextView name = tran.findViewById(R.id.layoutCoinInfo).findViewById(R.id.tvCoinName);
        StandIn.waitFor(() -> name.getText().toString().contains("LUMA"), 20_000);
        ViewPager pages = tran.findViewById(R.id.layoutCoinInfoOrder).findViewById(R.id.viewPager);
        RecyclerView asks = page(pages, 0); // the buy page: the sell orders to take
        RecyclerView bids = page(pages, 1); // the sell page: the buy orders to take

        // Every later spot check subtracts from this one reading, so each expected drop is
        // cumulative.
        BigDecimal spot = KApp.balance("spot");
        // Passing false leaves the popup on its default side, since publish taps tvBuy only for a
        // buy.
        View create = publish(newCoin, tran, false, "0.61", "10");
        // sell side: pledge 20 % of 6.1 plus the 1 % fee
        assertEquals("1.281 USDT", ((TextView) create.findViewById(R.id.tvTotalAmount)).getText().toString());
        // mine() counts only this user's orders outside coin PM2001, so the seed's own orders
        // don't count here.
        StandIn.waitFor(() -> mine().size() == 1, 20_000);
        assertEquals(0, new BigDecimal("1.281").compareTo(spot.subtract(KApp.balance("spot"))));
        KApp.waitRows(asks, 2); // the seed's 0.62 and the one placed
        // The placed order is expected as the second row, after the seed's 0.62.
        assertTrue(KApp.rows(asks).toString(), KApp.rows(asks).get(1).contains("0.61") && KApp.rows(asks).get(1).contains("10"));

        publish(newCoin, tran, true, "0.59", "25");
        StandIn.waitFor(() -> mine().size() == 2, 20_000); // 14.75 plus the 1 % fee
        // 25 at 0.59 is 14.75, the 1 % fee adds 0.1475, and with the earlier 1.281 the total drop
        // is 16.1785.
        assertEquals(0, new BigDecimal("16.1785").compareTo(spot.subtract(KApp.balance("spot"))));
        KApp.waitRows(bids, 2); // the seed's 0.58 and the one placed
        assertTrue(KApp.rows(bids).toString(), KApp.rows(bids).get(1).contains("0.59") && KApp.rows(bids).get(1).contains("25"));

        assertTrue(KApp.rows(asks).get(0), KApp.rows(asks).get(0).contains("0.62"));
        // Takes the seed's 0.62 ask through its row's own buy button.
        KApp.click(asks.getChildAt(0).findViewById(R.id.btnBuy));
        View buy = KApp.await(newCoin.getWindow().getDecorView(), PreMarketTranBuyPopup.class);
        KApp.click(buy.findViewById(R.id.tvProtocol));
        KApp.click(buy.findViewById(R.id.btnConfirm));
        // The taken ask leaves the list, so the asks fall to one row while the user's orders rise
        // to three.
        StandIn.waitFor(() -> mine().size() == 3 && KApp.rows(asks).size() == 1, 20_000);
        // mine() puts the newest first, so index 0 is the order just taken.
        assertEquals("BUY", mine().get(0).get("orderType").getAsString()); // 100 at 0.62 plus 1 % fee
        // 100 at 0.62 is 62, plus 0.62 fee, is 62.62; added to 16.1785 that gives 78.7985.
        assertEquals(0, new BigDecimal("78.7985").compareTo(spot.subtract(KApp.balance("spot"))));
    }

    @Test
    public void buysWithTheWholeBalanceAtAFractionalFeeRate() throws Exception {
        MainActivity main = KApp.main();
        JsonObject luma = StandIn.server().state().seed.getAsJsonObject("newCoin").getAsJsonArray("preMarketCoins").get(0).getAsJsonObject();
        try {
            // The finally block sets this back to "1", so later tests still see the 1 % rate that
            // their sums use.
            luma.addProperty("sellFree", "0.2");
            synchronized (StandIn.server().state()) {
                KApp.user().add("spot", "USDT", new BigDecimal("6.1122").subtract(KApp.user().balance("spot", "USDT")));
            }
            Activity newCoin = KApp.newCoin(main);
            KApp.click(newCoin.findViewById(R.id.cbvTran));
            View tran = KApp.fragment(newCoin, PreMarketTranFragment.class);
            TextView name = tran.findViewById(R.id.layoutCoinInfo).findViewById(R.id.tvCoinName);
            StandIn.waitFor(() -> name.getText().toString().contains("LUMA"), 20_000);
            // 10 at 0.61 is 6.1, plus the 0.2 % fee of 0.0122: exactly the balance
            View create = publish(newCoin, tran, true, "0.61", "10");
            assertEquals("0.0122 USDT", ((TextView) create.findViewById(R.id.tvFee)).getText().toString());
            StandIn.waitFor(() -> mine().size() == 1, 20_000);
            // Cost plus fee used the whole balance, so nothing is left.
            assertEquals(0, BigDecimal.ZERO.compareTo(KApp.balance("spot")));
        } finally {
            luma.addProperty("sellFree", "1");
        }
    }

    /** Opens the order popup, picks the side, types price and count, takes the terms and confirms; returns the popup. */
    private static View publish(Activity newCoin, View tran, boolean buy, String price, String count) {
        // Each call starts from the trade fragment's create-order button, so the popup opens fresh
        // for every order.
        KApp.click(tran.findViewById(R.id.layoutCoinInfoOrder).findViewById(R.id.btnCreateOrder));
        // The popup is searched from the activity's decor view because it is not part of the
        // fragment's views.
        View create = KApp.await(newCoin.getWindow().getDecorView(), PreMarketTranCreateOrderPopup.class);
        // Sell is the popup's default side; only a buy needs the side switched.
        if (buy) KApp.click(create.findViewById(R.id.tvBuy));
        ((EditText) create.findViewById(R.id.etPrice)).setText(price);
        ((EditText) create.findViewById(R.id.etQuantity)).setText(count);
        View confirm = create.findViewById(R.id.btnConfirm);
        // Confirm must still be disabled before the terms are ticked; tvProtocol is what enables
        // it.
        assertTrue(!confirm.isEnabled());
        KApp.click(create.findViewById(R.id.tvProtocol));
        KApp.click(confirm);
        StandIn.waitFor(() -> !create.isShown(), 20_000);
        return create;
    }

    private static RecyclerView page(ViewPager pages, int position) {
        // The adapter's fragment at the position must already have its view, or requireView
        // throws; its rlvOrderList holds that page's orders.
        return ((FragmentAdapter) pages.getAdapter()).getItem(position).requireView().findViewById(R.id.rlvOrderList);
    }

    @Test
    public void historyShowsSubscriptionsWinningsAndOwnOrders() throws Exception {
        Activity newCoin = KApp.newCoin(KApp.main());
        // The history tab opens on the subscription history first, where the ORBX row is expected.
        KApp.click(newCoin.findViewById(R.id.cbvHistory));
        RecyclerView applied = KApp.fragment(newCoin, LaunchpadApplyHistoryFragment.class).findViewById(R.id.rvList);
        KApp.waitRows(applied, 1);
        assertTrue(KApp.rows(applied).get(0), KApp.rows(applied).get(0).contains("ORBX"));

        // btnLottery switches the launchpad history to the winnings list.
        KApp.click(KApp.fragment(newCoin, LaunchpadHistoryFragment.class).findViewById(R.id.btnLottery));
        RecyclerView won = KApp.fragment(newCoin, LaunchpadLotteryHistoryFragment.class).findViewById(R.id.rvList);
        KApp.waitRows(won, 1);
        // The amount is accepted with or without digit grouping.
        assertTrue(KApp.rows(won).get(0), KApp.rows(won).get(0).contains("1,500") || KApp.rows(won).get(0).contains("1500"));

        ((androidx.viewpager.widget.ViewPager) KApp.fragment(newCoin, TranOrderHistoryFragment.class).findViewById(R.id.viewPager)).setCurrentItem(1);
        // With the order-history pager moved to its second page, the transaction history list
        // shows the user's own orders.
        RecyclerView orders = KApp.fragment(newCoin, TranHistoryFragment.class).findViewById(R.id.rvTransHistory);
        KApp.waitRows(orders, 1);
        assertTrue(KApp.rows(orders).get(0), KApp.rows(orders).get(0).contains("ORBX"));
    }

    /** The new-coin screen, recreated by the system (rotation, process restore), brings back its pre-market order lists and its order history lists. */
    @Test
    public void newCoinScreenRecreatedBringsBackItsLists() {
        KApp.main();
        // Built directly rather than through KApp; setup runs create, start and resume.
        ActivityController<NewCoinActivity> newCoin = Robolectric.buildActivity(NewCoinActivity.class).setup();
        KApp.fragment(newCoin.get(), PreMarketOrderListFragment.class);
        KApp.fragment(newCoin.get(), TranHistoryListFragment.class);
        // Recreating the activity stands in for a rotation or restore; both list fragments must be
        // found again on the new instance.
        newCoin.recreate();
        KApp.fragment(newCoin.get(), PreMarketOrderListFragment.class);
        KApp.fragment(newCoin.get(), TranHistoryListFragment.class);
        // The controller is taken through the rest of its lifecycle here, since it was built by
        // hand.
        newCoin.pause().stop().destroy();
    }

    /** The caller's pre-market orders on the stand-in, newest first. */
    static List<JsonObject> mine() {
        State s = StandIn.server().state();
        List<JsonObject> mine = new ArrayList<>();
        synchronized (s) {
            // Keeps user 10001's orders but not those of coin PM2001; inserting each at index 0
            // reverses the stored order, so the newest comes first.
            for (JsonObject o : s.list("preMarketOrders")) if ("10001".equals(o.get("userId").getAsString())
                    && !"PM2001".equals(o.get("newCurrencyId").getAsString())) mine.add(0, o.deepCopy());
        }
        return mine;
    }
}
