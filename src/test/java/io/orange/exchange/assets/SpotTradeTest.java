package io.orange.exchange.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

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
import io.orange.exchange.module.main.stopGoods.entrust.SpotGoodsHistoryEntrustFragment;
import io.orange.exchange.mvp.dialog.popup.SpotOrderConfirmPopup;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 29: a spot buy confirmed in its popup rests in the current entrusts, is cancelled there and shows in the history and its details. */
@RunWith(RobolectricTestRunner.class)
public class SpotTradeTest {

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void buyConfirmCancelThenHistoryAndDetails() throws Exception {
        com.jalnedor.common.data.persistence.sp.SmartSpUtil.saveIsNeedConfirmOrderBySpotGoods(true); // the popup's "don't ask again" may have turned it off
        MainActivity main = Assets.main();
        UserState user = Assets.user();
        synchronized (StandIn.server().state()) { // an earlier test may have left an open order, or spent the USDT
            user.orders("spot").clear();
            user.add("spot", "USDT", new BigDecimal("5000").subtract(user.balance("spot", "USDT")));
        }
        BigDecimal before = user.balance("spot", "USDT");
        Screens.click(main.findViewById(R.id.rbFollowOrder)); // the fourth tab holds the spot page
        View tran = Screens.fragment(main, SpotGoodsTranFragment.class).requireView();
        TextView coin = tran.findViewById(R.id.tv_contract_coin_name);
        StandIn.waitFor(() -> "BTC/USDT".contentEquals(coin.getText()), 20_000);

        ((EditText) tran.findViewById(R.id.et_amount)).setText("0.01");
        Screens.click(tran.findViewById(R.id.btnBuyCoin));
        SpotOrderConfirmPopup popup = find(main.getWindow().getDecorView(), SpotOrderConfirmPopup.class);
        Screens.click(popup.findViewById(R.id.tv_sure));
        StandIn.waitFor(() -> user.orders("spot").size() == 1, 20_000);
        BigDecimal frozen = new BigDecimal(user.orders("spot").get(0).get("totalTurnover").getAsString());
        assertEquals(0, before.subtract(frozen).compareTo(user.balance("spot", "USDT")));

        RecyclerView current = Screens.fragment(main, SpotGoodsCurrentEntrustFragment.class).requireView().findViewById(R.id.rvContractOrder);
        StandIn.waitFor(() -> Screens.rows(current).size() == 1, 20_000);
        ItemSpotgoodsCurrentEntrustBinding row = DataBindingUtil.getBinding(current.getChildAt(0));
        assertEquals("BTC/USDT", row.tvMarketName.getText().toString());
        Screens.click(row.tvTypeTag); // cancels this order
        StandIn.waitFor(() -> user.orders("spot").isEmpty() && Screens.rows(current).isEmpty(), 20_000);
        assertEquals(0, before.compareTo(user.balance("spot", "USDT")));

        Activity history = Assets.open(main, tran.findViewById(R.id.ivUnwindRecord));
        RecyclerView list = Screens.fragment((androidx.fragment.app.FragmentActivity) history, SpotGoodsHistoryEntrustFragment.class)
                .requireView().findViewById(R.id.rlvList);
        StandIn.waitFor(() -> Screens.rows(list).size() == 1, 20_000);
        ItemSpotgoodsHistoryEntrustBinding done = DataBindingUtil.getBinding(list.getChildAt(0));
        Activity details = Assets.open(history, done.rootLayout);
        assertTrue(details instanceof EntrustMentDetailsActivity);
        assertTrue(Screens.texts(details.getWindow().getDecorView()).contains("BTC/USDT"));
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
