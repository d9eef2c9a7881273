package io.orange.exchange.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mix.app.server.UserState;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.module.main.assets.AssetsAccountActivity;
import io.orange.exchange.module.main.stopGoods.SpotGoodsTranFragment;
import io.orange.exchange.mvp.ui.mine.WithdrawActivity;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The amount rules the spot, transfer and withdraw screens apply before (and as) the server answers. */
@RunWith(RobolectricTestRunner.class)
public class AmountRulesTest {

    /**
     * Runs after every test, including failed ones.
     */
    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void spotOrderNeedsAPositiveAmount() {
        MainActivity main = Assets.main();
        UserState user = Assets.user();
        // Open spot orders before the clicks; the count must not change, showing that no order
        // reached the server.
        int open = user.orders("spot").size();
        Screens.click(main.findViewById(R.id.rbFollowOrder));
        View tran = Screens.fragment(main, SpotGoodsTranFragment.class).requireView();
        // Typing starts only once the trade panel shows BTC/USDT, that is, once the pair has
        // loaded.
        StandIn.waitFor(() -> "BTC/USDT".contentEquals(((TextView) tran.findViewById(R.id.tv_contract_coin_name)).getText()), 20_000);
        ((EditText) tran.findViewById(R.id.etQuantity)).setText("");
        // Clears earlier toasts, so the toast read below comes from this click.
        ShadowToast.reset();
        Screens.click(tran.findViewById(R.id.btnBuyCoin));
        assertEquals(main.getString(R.string.please_order_amount), Assets.toast());
        ((EditText) tran.findViewById(R.id.etQuantity)).setText("0");
        Screens.click(tran.findViewById(R.id.btnBuyCoin));
        // Checked with endsWith, so any text before the message is allowed.
        assertTrue(Assets.toast().endsWith(main.getString(R.string.quantity_less_than_zero)));
        assertEquals(open, user.orders("spot").size());
    }

    @Test
    public void spotOrderBeyondTheBalanceIsRefusedByTheServer() {
        // With confirmation off, the click sends the order at once.
        com.jalnedor.common.data.persistence.sp.SmartSpUtil.saveIsNeedConfirmOrderBySpotGoods(false); // straight to the server
        MainActivity main = Assets.main();
        UserState user = Assets.user();
        int open = user.orders("spot").size();
        BigDecimal usdt = user.balance("spot", "USDT");
        Screens.click(main.findViewById(R.id.rbFollowOrder));
        View tran = Screens.fragment(main, SpotGoodsTranFragment.class).requireView();
        StandIn.waitFor(() -> "BTC/USDT".contentEquals(((TextView) tran.findViewById(R.id.tv_contract_coin_name)).getText()), 20_000);
        ((EditText) tran.findViewById(R.id.et_amount)).setText("10"); // a market buy of 10 BTC: far beyond the USDT held
        ShadowToast.reset();
        Screens.click(tran.findViewById(R.id.btnBuyCoin));
        // Restored before the wait, so the setting is back on even if the wait below fails.
        com.jalnedor.common.data.persistence.sp.SmartSpUtil.saveIsNeedConfirmOrderBySpotGoods(true);
        StandIn.waitFor(() -> "Insufficient balance".equals(Assets.toast()), 20_000);
        assertEquals(open, user.orders("spot").size());
        // compareTo rather than equals, because BigDecimal equals also compares scale (10.0 is not
        // equal to 10.00).
        assertEquals(0, usdt.compareTo(user.balance("spot", "USDT")));
    }

    @Test
    public void transferRefusesZeroAndWhatTheFundsAccountLacks() throws Exception {
        UserState user = Assets.user();
        AssetsAccountActivity spot = Assets.account(Assets.main(), 6);
        Activity trans = Assets.open(spot, spot.findViewById(R.id.btnTransfer));
        BigDecimal funds = user.balance("funds", "USDT");
        ((EditText) trans.findViewById(R.id.etTransAmount)).setText("0");
        Screens.click(trans.findViewById(R.id.btnSure));
        // A zero amount is refused on the screen itself: the activity stays open.
        assertFalse(trans.isFinishing());

        user.balances.get("funds").put("USDT", BigDecimal.ZERO); // the server refuses: nothing to move
        ((EditText) trans.findViewById(R.id.etTransAmount)).setText("1");
        Screens.click(trans.findViewById(R.id.btnSure));
        StandIn.waitFor(() -> StandIn.server().requests().contains("POST /buc/user/transfer"), 20_000);
        // The condition holds at once, so this idles the main looper for a single 20 ms pass,
        // letting the posted answer be handled before the screen is checked.
        StandIn.waitFor(() -> true, 500);
        assertFalse(trans.isFinishing());
        assertEquals(0, user.balance("funds", "USDT").signum());
        user.balances.get("funds").put("USDT", funds);
    }

    @Test
    public void withdrawShowsWhatArrivesAfterTheFeeAndRefusesBelowTheMinimum() throws Exception {
        StandIn.pointApp();
        Assets.main();
        UserState user = Assets.user();
        int records = user.list("coinRecords").size();
        WithdrawActivity withdraw = Screens.launch(WithdrawActivity.class, null);
        TextView fee = withdraw.findViewById(R.id.tvFee);
        StandIn.waitFor(() -> fee.getText().toString().contains("1"), 20_000); // TRC20: fee 1, minimum 10
        TextView toAccount = withdraw.findViewById(R.id.tvToAccount);
        Thread.sleep(60); // the screen reads the amount at most once per 50 ms (wall clock)
        ((EditText) withdraw.findViewById(R.id.etAmount)).setText("15");
        // 15 typed minus the fee of 1 leaves 14 USDT to arrive.
        assertTrue(toAccount.getText().toString().endsWith("14 USDT"));

        ((EditText) withdraw.findViewById(R.id.etTransPwd)).setText("123456");
        ((EditText) withdraw.findViewById(R.id.etPhoneCode)).setText("654321");
        ((EditText) withdraw.findViewById(R.id.etAddress)).setText("TXyz0000000000000000000000000000001");
        ((EditText) withdraw.findViewById(R.id.etAmount)).setText("5");
        ShadowToast.reset();
        Screens.click(withdraw.findViewById(R.id.btnApplyWithdraw)); // asks the server for the face-check flag, then checks
        // 5 is below the minimum of 10, so the app refuses with withdraw_amount_min.
        StandIn.waitFor(() -> withdraw.getString(R.string.withdraw_amount_min).equals(Assets.toast()), 20_000);
        assertEquals(withdraw.getString(R.string.withdraw_amount_min), Assets.toast());
        // No withdraw record was added on the server.
        assertEquals(records, user.list("coinRecords").size());
    }

    @Test
    public void spotAccountHidesCoinsItHoldsNone() throws Exception {
        AssetsAccountActivity spot = Assets.account(Assets.main(), 6);
        RecyclerView coins = spot.findViewById(R.id.rlvList);
        // Waits until at least three coin rows have loaded.
        StandIn.waitFor(() -> Screens.rows(coins).size() >= 3, 20_000);
        Screens.click(spot.findViewById(R.id.tvHideZero));
        // The SOL row disappears once zero balances are hidden, while the BTC row stays.
        StandIn.waitFor(() -> Screens.rows(coins).stream().noneMatch(r -> r.contains("SOL")), 20_000);
        assertTrue(Screens.rows(coins).stream().anyMatch(r -> r.contains("BTC")));
    }
}
