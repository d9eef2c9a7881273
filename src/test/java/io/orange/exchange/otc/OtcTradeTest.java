/*
 * Exercises the C2C buy and sell flows under Robolectric. Each test logs in through Otc.logIn,
 * opens the trade screen and waits for the advert rows the websocket pushes. It then opens an
 * advert's deal popup, types an amount and a total, and checks both the order detail screen and
 * the state read through Otc.state. sellPage switches to the sell tab and waits for its list
 * before a test touches it, and Otc.closeAll runs after every test.
 */
package io.orange.exchange.otc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mix.app.server.Json;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.mvp.ui.otc.OtcBuyFragmentNew;
import io.orange.exchange.mvp.ui.otc.OtcOrderDetailUserActivity;
import io.orange.exchange.mvp.ui.otc.OtcSellFragmentNew;
import io.orange.exchange.mvp.ui.otc.OtcTradeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buy and sell USDT on the C2C pages (adverts pushed by the websocket), from the spot tab's C2C button. */
@RunWith(RobolectricTestRunner.class)
public class OtcTradeTest {

    @After
    public void closeScreens() {
        Otc.closeAll();
    }

    /** The sell tab: the merchants' buy adverts (type 1) pushed on the channel the C2C button subscribed. */
    private static RecyclerView sellPage(OtcTradeActivity trade) {
        // The titSell tab belongs to the fragment two parents above OtcSellFragmentNew, so the
        // click climbs there first.
        Otc.click(Otc.fragment(trade, OtcSellFragmentNew.class).getParentFragment().getParentFragment().getView().findViewById(R.id.titSell));
        RecyclerView list = Otc.fragment(trade, OtcSellFragmentNew.class).getView().findViewById(R.id.mRecyclerViewotcsell);
        String sell = trade.getString(R.string.str_sell);
        // Every row must contain the sell label, not only the first. This shows the list now holds
        // sell rows before the caller clicks row 0.
        Otc.waitRows(list, rows -> !rows.isEmpty() && rows.get(0).contains("Li Trading") && rows.stream().allMatch(r -> r.contains(sell)));
        return list;
    }

    @Test
    public void buysUsdtFromTheSpotTabC2cButton() {
        Otc.logIn("KYC_LEVEL_2", "0");
        OtcTradeActivity trade = Otc.openTrade();

        // The buy page shows the merchants' sell adverts (type 2) the websocket pushes, live.
        RecyclerView list = Otc.fragment(trade, OtcBuyFragmentNew.class).getView().findViewById(R.id.mRecyclerViewotcbuy);
        // Two buy adverts are expected, with Li Trading first.
        Otc.waitRows(list, rows -> rows.size() == 2 && rows.get(0).contains("Li Trading"));
        // Changing the first advert's price in the state and then waiting for 7.26 on screen shows
        // that the list follows pushed updates, not just its first load.
        Otc.state(s -> { s.list("otcAds").get(0).addProperty("price", "7.26"); return null; });
        Otc.waitRows(list, rows -> rows.get(0).contains("7.26"));

        Otc.click(list.getChildAt(0).findViewById(R.id.btnDeal));
        EditText amount = (EditText) Otc.shown(R.id.etBuyOrSellAmount);
        amount.setText("20");
        ((EditText) Otc.shown(R.id.etBuyOrSell)).setText("145.2");
        // 145.2 is 20 × 7.26, the amount times the updated price, so the amount and total typed
        // agree.
        Otc.click(Otc.shown(R.id.btnSure));

        Activity detail = Otc.follow(trade);
        assertTrue(detail instanceof OtcOrderDetailUserActivity);
        // The new order is read from the state, not the screen. It must name the first advert,
        // G1001.
        JsonObject order = Otc.newestOrder();
        assertEquals("2", Json.str(order, "orderType", ""));
        assertEquals("G1001", Json.str(order, "goodsNo", ""));
        View root = detail.getWindow().getDecorView();
        StandIn.waitFor(() -> Otc.text(root, R.id.tvOrderId).equals(Json.str(order, "orderNo", "")), 10000);
        assertEquals(detail.getString(R.string.gotopayit), Otc.text(root, R.id.btnright));
        // The order is what was typed: 20 USDT for 145.2 CNY at the advert's price.
        assertEquals("20", Otc.text(root, R.id.tvOrderAmount));
        assertEquals("\u00a5 7.26", Otc.text(root, R.id.tvPriceNum));
        assertEquals("\u00a5 145.2", Otc.text(root, R.id.tvTotalPrice));

        // Held with all the advert's methods, the order's payment info shows the account the server picks (bank).
        Otc.state(s -> { s.list("otcOrders").get(s.list("otcOrders").size() - 1).addProperty("payType", "01,02,03"); return null; });
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoRefresh();
        // payType is widened on the last stored order and a refresh is forced, so the detail
        // reloads; ivBank appearing shows it now lists a bank method.
        StandIn.waitFor(() -> root.findViewById(R.id.ivBank).isShown(), 10000);
        Otc.click(root.findViewById(R.id.btnright));
        // The expected text joins tvPayAccount, the test's own " |" and tvBankInfo. tvBankInfo
        // must therefore begin with a space, giving "6222000011112222 | Merchants Bank Shenzhen
        // branch".
        assertEquals("6222000011112222 | Merchants Bank Shenzhen branch",
                ((TextView) Otc.shown(R.id.tvPayAccount)).getText() + " |" + ((TextView) Otc.shown(R.id.tvBankInfo)).getText());
    }

    @Test
    public void sellsUsdtOnTheSellPage() {
        Otc.logIn("KYC_LEVEL_2", "100");
        Otc.addPayment("01");
        OtcTradeActivity trade = Otc.openTrade();
        RecyclerView list = sellPage(trade);

        Otc.click(list.getChildAt(0).findViewById(R.id.btnDeal));
        ((EditText) Otc.shown(R.id.etBuyOrSellAmount)).setText("14");
        ((EditText) Otc.shown(R.id.etBuyOrSell)).setText("100.52");
        ((EditText) Otc.shown(R.id.etTransPwd)).setText("123456");
        // 14 × 7.18 = 100.52 at G1003's price. The trade password field is filled because the sell
        // side asks for it.
        Otc.click(Otc.shown(R.id.btnSure));

        Activity detail = Otc.follow(trade);
        JsonObject order = Otc.newestOrder();
        assertEquals("1", Json.str(order, "orderType", ""));
        assertEquals("G1003", Json.str(order, "goodsNo", ""));
        // The order carries 01, the one method added for this user.
        assertEquals("01", Json.str(order, "payType", ""));
        // The detail shows what was typed: 14 USDT sold for 100.52 CNY.
        View root = detail.getWindow().getDecorView();
        StandIn.waitFor(() -> Otc.text(root, R.id.tvOrderId).equals(Json.str(order, "orderNo", "")), 10000);
        assertEquals("14", Otc.text(root, R.id.tvOrderAmount));
        assertEquals("\u00a5 100.52", Otc.text(root, R.id.tvTotalPrice));
        // The sold 14 USDT wait frozen in the OTC account.
        assertEquals(0, Otc.state(s -> Otc.user(s).balance("otc", "USDT")).compareTo(new java.math.BigDecimal("86")));
    }

    @Test
    public void theDealPopupChecksTheBalanceAndTheAdvertsLimit() {
        Otc.logIn("KYC_LEVEL_2", "10");
        Otc.addPayment("01");
        OtcTradeActivity trade = Otc.openTrade();
        RecyclerView list = sellPage(trade);
        // The count is taken before any attempt, so the check at the end shows no case stored an
        // order.
        int orders = Otc.state(s -> s.list("otcOrders").size());

        // G1003 buys at most 3000 USDT at 7.18 (21540 CNY); the seller holds 10 USDT.
        Otc.click(list.getChildAt(0).findViewById(R.id.btnDeal));
        EditText amount = (EditText) Otc.shown(R.id.etBuyOrSellAmount);
        EditText total = (EditText) Otc.shown(R.id.etBuyOrSell);
        ((EditText) Otc.shown(R.id.etTransPwd)).setText("123456");
        // Case one sells 14 with only 10 held. Case two asks 30000 CNY, above 3000 × 7.18 = 21540.
        // Case three totals 35.9, below the 100 CNY minimum.
        String[][] cases = {{"14", "100.52", trade.getString(R.string.not_enough_money)},
                {"5", "30000", trade.getString(R.string.over_max_trademoney)},
                // below the advert's minimum of 100 CNY: the server refuses it
                {"5", "35.9", "The advert's minimum is 100 CNY"}};
        for (String[] c : cases) {
            // The toasts are cleared for each case, so waitToast cannot match the previous case's
            // message.
            org.robolectric.shadows.ShadowToast.reset();
            amount.setText(c[0]);
            total.setText(c[1]);
            Otc.click(Otc.shown(R.id.btnSure));
            Otc.waitToast(c[2]);
        }
        assertEquals(orders, (int) Otc.state(s -> s.list("otcOrders").size()));
    }
}
