package io.orange.exchange.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mix.app.server.Json;
import com.mix.app.server.UserState;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.databinding.ItemSpotgoodsCurrentEntrustBinding;
import io.orange.exchange.databinding.ItemSpotgoodsHistoryEntrustBinding;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.module.main.stopGoods.SpotGoodsTranFragment;
import io.orange.exchange.module.main.stopGoods.details.EntrustMentDetailsActivity;
import io.orange.exchange.module.main.stopGoods.entrust.SpotGoodsCurrentEntrustFragment;
import io.orange.exchange.module.main.stopGoods.entrust.SpotGoodsHistoryActivity;
import io.orange.exchange.module.main.stopGoods.entrust.SpotGoodsHistoryEntrustFragment;
import io.orange.exchange.mvp.dialog.popup.SpotOrderConfirmPopup;
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel;
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderStatusType;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A limit buy rests in the current entrusts as typed (its price field first holds the last price); a
 * market sell fills at once at the stand-in's price and books its bill row; the buy is cancelled from its row;
 * both show in the history and its details.
 */
@RunWith(RobolectricTestRunner.class)
public class SpotTradeTest {

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void limitBuyRestsMarketSellFillsThenCancelHistoryAndDetails() throws Exception {
        com.jalnedor.common.data.persistence.sp.SmartSpUtil.saveIsNeedConfirmOrderBySpotGoods(true); // the popup's "don't ask again" may have turned it off
        MainActivity main = Assets.main();
        UserState user = Assets.user();
        synchronized (StandIn.server().state()) { // an earlier test may have left an open order, or spent the USDT
            user.orders("spot").clear();
            user.add("spot", "USDT", new BigDecimal("5000").subtract(user.balance("spot", "USDT")));
        }
        BigDecimal usdt = user.balance("spot", "USDT");
        BigDecimal btc = user.balance("spot", "BTC");
        Screens.click(main.findViewById(R.id.rbFollowOrder)); // the fourth tab holds the spot page
        View tran = Screens.fragment(main, SpotGoodsTranFragment.class).requireView();
        TextView coin = tran.findViewById(R.id.tv_contract_coin_name);
        TextView last = tran.findViewById(R.id.tvCurCoinPrice);
        StandIn.waitFor(() -> "BTC/USDT".contentEquals(coin.getText()) && last.getText().length() > 0, 20_000);

        orderType(tran, 1); // Limit
        Screens.click(Screens.shownInWindows(com.mix.app.R.id.tvSure)); // the limit-order notice
        EditText price = tran.findViewById(R.id.etTriggerPrice);
        assertEquals(View.VISIBLE, price.getVisibility());
        double prefilled = Double.parseDouble(price.getText().toString()); // the last price, which has moved on since at most a little
        assertEquals(Double.parseDouble(last.getText().toString()), prefilled, prefilled * 0.01);
        type(price, "30000.5"); // far below the market: it rests
        type(tran.findViewById(R.id.etQuantity), "0.003");
        confirm(main, tran);
        StandIn.waitFor(() -> user.orders("spot").size() == 1, 20_000);

        Screens.click(tran.findViewById(R.id.tv_diff_buy_short));
        orderType(tran, 0); // Market
        type(tran.findViewById(R.id.et_amount), "0.02");
        confirm(main, tran);
        JsonObject[] sold = new JsonObject[1];
        StandIn.waitFor(() -> { // filled at once, into the history
            synchronized (StandIn.server().state()) {
                sold[0] = user.orders("spotHistory").stream().filter(o -> "SELL".equals(Json.str(o, "orderDirection", ""))
                        && "COMPLETE_DEAL".equals(Json.str(o, "orderStatusType", ""))).findFirst().orElse(null);
                return sold[0] != null;
            }
        }, 20_000);
        assertEquals(0, btc.subtract(new BigDecimal("0.02")).compareTo(user.balance("spot", "BTC")));
        synchronized (StandIn.server().state()) { // and booked its bill row
            assertTrue(user.list("bills:spot").stream().anyMatch(b -> "SPOT_SELL_SUCCESS".equals(Json.str(b, "logType", ""))
                    && Json.num(b, "operateAmount", null).compareTo(Json.num(sold[0], "turnover", null)) == 0));
        }

        RecyclerView current = Screens.fragment(main, SpotGoodsCurrentEntrustFragment.class).requireView().findViewById(R.id.rvContractOrder);
        StandIn.waitFor(() -> Screens.rows(current).size() == 1, 20_000);
        String buy = String.join(" ", Screens.rows(current).get(0));
        assertTrue(buy, buy.contains(main.getString(R.string.check_price)) && buy.contains(main.getString(R.string.entrust_buy))
                && buy.contains("30000.5") && buy.contains("0.003"));
        ItemSpotgoodsCurrentEntrustBinding row = DataBindingUtil.getBinding(current.getChildAt(0));
        assertEquals("BTC/USDT", row.tvMarketName.getText().toString());
        Screens.click(row.tvTypeTag); // cancels it
        StandIn.waitFor(() -> user.orders("spot").isEmpty() && Screens.rows(current).isEmpty(), 20_000);
        // the sell's turnover at its price, less the market's fee rate, came in
        BigDecimal rate = new BigDecimal(StandIn.server().state().market("BTC").seed.get("feeRate").getAsString());
        BigDecimal in = new BigDecimal("0.02").multiply(Json.num(sold[0], "averagePrice", null)).multiply(BigDecimal.ONE.subtract(rate));
        assertTrue(user.balance("spot", "USDT").toPlainString(), user.balance("spot", "USDT").subtract(usdt).subtract(in).abs().compareTo(new BigDecimal("0.01")) <= 0);

        Activity history = Assets.open(main, tran.findViewById(R.id.ivUnwindRecord));
        RecyclerView list = Screens.fragment((androidx.fragment.app.FragmentActivity) history, SpotGoodsHistoryEntrustFragment.class)
                .requireView().findViewById(R.id.rlvList);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, 20_000);
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream() // the sell, filled
                .anyMatch(o -> ((SpotGoodsOrderEntrustModel) o).getStatus() == SpotGoodsOrderStatusType.COMPLETE_TRANSACTION));
        ItemSpotgoodsHistoryEntrustBinding done = DataBindingUtil.getBinding(list.getChildAt(0));
        Activity details = Assets.open(history, done.rootLayout);
        assertTrue(details instanceof EntrustMentDetailsActivity);
        assertTrue(Screens.texts(details.getWindow().getDecorView()).contains("BTC/USDT"));
    }

    /** The spot history screen, recreated by the system (rotation, process restore), brings back both its pages: the deals page asks for the deals again. */
    @Test
    public void historyScreenRecreatedKeepsItsDealsPage() {
        Assets.main();
        long before = dealRequests();
        ActivityController<SpotGoodsHistoryActivity> history = Robolectric.buildActivity(SpotGoodsHistoryActivity.class).setup();
        StandIn.waitFor(() -> dealRequests() > before, 20_000);
        long shown = dealRequests();
        history.recreate();
        StandIn.waitFor(() -> dealRequests() > shown, 20_000);
        history.pause().stop().destroy();
    }

    private static long dealRequests() {
        return StandIn.server().requests().stream().filter("GET /spot/order/spot-goods/trading-detail"::equals).count();
    }

    /** Picks the order type (0 market, 1 limit) in the page's order-type popup. */
    private static void orderType(View tran, int position) {
        Screens.click(tran.findViewById(R.id.tv_order_type));
        StandIn.waitFor(() -> Screens.shownInWindows(R.id.rv_multi_options) != null, 10_000);
        Screens.click(((RecyclerView) Screens.shownInWindows(R.id.rv_multi_options)).getChildAt(position));
    }

    /** Types into the field as a user does: it has the focus while the text changes. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    private static void confirm(MainActivity main, View tran) {
        Screens.click(tran.findViewById(R.id.btnBuyCoin));
        SpotOrderConfirmPopup popup = find(main.getWindow().getDecorView(), SpotOrderConfirmPopup.class);
        Screens.click(popup.findViewById(R.id.tv_sure));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup group) {
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
