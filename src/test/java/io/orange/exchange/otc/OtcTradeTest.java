package io.orange.exchange.otc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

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

/** Job 39: buy and sell USDT on the C2C pages (adverts pushed by the websocket), from the spot tab's C2C button. */
@RunWith(RobolectricTestRunner.class)
public class OtcTradeTest {

    @After
    public void closeScreens() {
        Otc.closeAll();
    }

    /** The sell tab: the merchants' buy adverts (type 1) pushed on the channel the C2C button subscribed. */
    private static RecyclerView sellPage(OtcTradeActivity trade) {
        Otc.click(Otc.fragment(trade, OtcSellFragmentNew.class).getParentFragment().getParentFragment().getView().findViewById(R.id.titSell));
        RecyclerView list = Otc.fragment(trade, OtcSellFragmentNew.class).getView().findViewById(R.id.mRecyclerViewotcsell);
        String sell = trade.getString(R.string.str_sell);
        Otc.waitRows(list, rows -> !rows.isEmpty() && rows.get(0).contains("Li Trading") && rows.stream().allMatch(r -> r.contains(sell)));
        return list;
    }

    @Test
    public void buysUsdtFromTheSpotTabC2cButton() {
        Otc.logIn("KYC_LEVEL_2", "0");
        OtcTradeActivity trade = Otc.openTrade();

        // The buy page shows the merchants' sell adverts (type 2) the websocket pushes, live.
        RecyclerView list = Otc.fragment(trade, OtcBuyFragmentNew.class).getView().findViewById(R.id.mRecyclerViewotcbuy);
        Otc.waitRows(list, rows -> rows.size() == 2 && rows.get(0).contains("Li Trading"));
        Otc.state(s -> { s.list("otcAds").get(0).addProperty("price", "7.26"); return null; });
        Otc.waitRows(list, rows -> rows.get(0).contains("7.26"));

        Otc.click(list.getChildAt(0).findViewById(R.id.btnDeal));
        EditText amount = (EditText) Otc.shown(R.id.etBuyOrSellAmount);
        amount.setText("20");
        ((EditText) Otc.shown(R.id.etBuyOrSell)).setText("145.2");
        Otc.click(Otc.shown(R.id.btnSure));

        Activity detail = Otc.follow(trade);
        assertTrue(detail instanceof OtcOrderDetailUserActivity);
        JsonObject order = Otc.newestOrder();
        assertEquals("2", Json.str(order, "orderType", ""));
        assertEquals("G1001", Json.str(order, "goodsNo", ""));
        StandIn.waitFor(() -> Otc.text(detail.getWindow().getDecorView(), R.id.tvOrderId).equals(Json.str(order, "orderNo", "")), 10000);
        assertEquals(detail.getString(R.string.gotopayit), Otc.text(detail.getWindow().getDecorView(), R.id.btnright));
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
        Otc.click(Otc.shown(R.id.btnSure));

        Otc.follow(trade);
        JsonObject order = Otc.newestOrder();
        assertEquals("1", Json.str(order, "orderType", ""));
        assertEquals("01", Json.str(order, "payType", ""));
        // The sold USDT waits frozen in the OTC account.
        java.math.BigDecimal left = Otc.state(s -> Otc.user(s).balance("otc", "USDT"));
        assertEquals(0, left.add(Json.num(order, "quantity", null)).compareTo(new java.math.BigDecimal("100")));
    }

    @Test
    public void theDealPopupChecksTheBalanceAndTheAdvertsLimit() {
        Otc.logIn("KYC_LEVEL_2", "10");
        Otc.addPayment("01");
        OtcTradeActivity trade = Otc.openTrade();
        RecyclerView list = sellPage(trade);
        int orders = Otc.state(s -> s.list("otcOrders").size());

        // G1003 buys at most 3000 USDT at 7.18 (21540 CNY); the seller holds 10 USDT.
        Otc.click(list.getChildAt(0).findViewById(R.id.btnDeal));
        EditText amount = (EditText) Otc.shown(R.id.etBuyOrSellAmount);
        EditText total = (EditText) Otc.shown(R.id.etBuyOrSell);
        ((EditText) Otc.shown(R.id.etTransPwd)).setText("123456");
        String[][] cases = {{"14", "100.52", trade.getString(R.string.not_enough_money)},
                {"5", "30000", trade.getString(R.string.over_max_trademoney)}};
        for (String[] c : cases) {
            org.robolectric.shadows.ShadowToast.reset();
            amount.setText(c[0]);
            total.setText(c[1]);
            Otc.click(Otc.shown(R.id.btnSure));
            Otc.waitToast(c[2]);
        }
        assertEquals(orders, (int) Otc.state(s -> s.list("otcOrders").size()));
    }
}
