/*
 * Withdraws from the seed user's funds account on two chains and checks the records. The first
 * test marks the trade password as set, applies 12 USDT on the picker's first chain and 30 on its
 * second, checks the available amount on screen and the server balance fall by 42, then opens each
 * record's detail, newest first. The second puts one record at the head of the server's
 * coinRecords list, hosts CoinRecordFragment("0") in a plain FragmentActivity, recreates the host
 * and waits for rows, removing the record again in finally.
 */
package io.orange.exchange.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mix.app.server.UserState;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.assets.AssetsAccountActivity;
import io.orange.exchange.module.main.stopGoods.details.CoinRecordFragment;
import io.orange.exchange.mvp.ui.mine.CoinRecordActivity;
import io.orange.exchange.mvp.ui.mine.WithdrawActivity;
import io.orange.exchange.mvp.ui.mine.WithdrawDetailActivity;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * From the funds account, 12 USDT withdrawn on TRC20 and 30 USDT on ERC20 (trade password, image and
 * SMS code, address, amount), then their records and details.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * Compared verbatim with the address the detail page shows.
     */
    private static final String TRC20_ADDRESS = "TXyz0000000000000000000000000000001";
    private static final String ERC20_ADDRESS = "0x00000000000000000000000000000000000000e2";

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void withdrawOnTwoChainsThenRecordsAndDetails() throws Exception {
        UserState user = Assets.user();
        // Set on the server profile before any page opens, so the pages below load it already set.
        user.profile.addProperty("transPassState", true);
        BigDecimal funds = user.balance("funds", "USDT");
        AssetsAccountActivity account = Assets.account(Assets.main(), 1);
        Screens.click(account.findViewById(R.id.btnWithdraw));
        // Waits until the tap has actually started an activity before following it.
        StandIn.waitFor(() -> shadowOf(account).peekNextStartedActivity() != null, 20_000);
        WithdrawActivity withdraw = (WithdrawActivity) Screens.follow(account);
        TextView able = withdraw.findViewById(R.id.tvAbleWithdraw);
        // plain() strips trailing zeros, so a balance held as 100.00 matches a screen reading 100.
        StandIn.waitFor(() -> able.getText().toString().contains(plain(funds)), 20_000);

        apply(withdraw, TRC20_ADDRESS, "12");
        // Success is taken from the available amount dropping by 12 on screen, since the withdraw
        // page stays open.
        StandIn.waitFor(() -> able.getText().toString().contains(plain(funds.subtract(new BigDecimal("12")))), 20_000);

        Screens.click(withdraw.findViewById(R.id.tvLinkName)); // the chain picker
        StandIn.waitFor(() -> Screens.shownInWindows(R.id.rvList) != null, 10_000);
        RecyclerView chains = (RecyclerView) Screens.shownInWindows(R.id.rvList);
        assertEquals(2, chains.getChildCount()); // every chain shows
        Screens.click(chains.getChildAt(1));
        assertEquals("USDT-ERC20", ((TextView) withdraw.findViewById(R.id.tvLinkName)).getText().toString());
        // After the chain switch the available amount must still read funds minus 12: both chains
        // draw on the same balance.
        StandIn.waitFor(() -> able.getText().toString().contains(plain(funds.subtract(new BigDecimal("12")))), 20_000);
        apply(withdraw, ERC20_ADDRESS, "30");
        // 12 + 30 = 42 must be gone both from the screen and from the server's balance.
        StandIn.waitFor(() -> able.getText().toString().contains(plain(funds.subtract(new BigDecimal("42")))), 20_000);
        assertEquals(0, user.balance("funds", "USDT").compareTo(funds.subtract(new BigDecimal("42"))));

        Screens.click(withdraw.findViewById(R.id.llTabBarRightView));
        Activity records = Screens.follow(withdraw);
        assertTrue(records instanceof CoinRecordActivity);
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        StandIn.waitFor(() -> Screens.rows(list).size() >= 2, 20_000);
        // Row 0 is the later 30 withdrawal, shown with a minus sign.
        detail(records, list, 0, "-30", "USDT-ERC20", ERC20_ADDRESS); // newest first
        detail(records, list, 1, "-12", "USDT-TRC20", TRC20_ADDRESS);
    }

    /** A withdrawal records list (CoinRecordFragment of type "0"), recreated by the system, still lists the withdrawals. */
    @Test
    public void recreatedWithdrawRecordsListStillListsWithdrawals() {
        Assets.main();
        com.google.gson.JsonObject record = com.mix.app.server.Json.obj("id", 94710, "amount", new BigDecimal("5"), "type", 0,
                "symbol", "USDT", "imageUrl", "", "createTime", "2026-01-01 00:00:00", "state", "WAITING_AUDIT");
        synchronized (StandIn.server().state()) {
            // Added at index 0 under the state's lock, so the list has at least this row to show.
            Assets.user().list("coinRecords").add(0, record);
        }
        // The finally removes the record even when the wait times out, so later tests see the list
        // as before.
        try {
            ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
            // commitNow adds the fragment at once, so it is in place before the recreate.
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CoinRecordFragment("0")).commitNow();
            // The fragment is added only once, so after recreate it is there only if the fragment
            // manager restored it.
            host.recreate();
            RecyclerView list = host.get().findViewById(R.id.mRecyclerView);
            StandIn.waitFor(() -> !Screens.rows(list).isEmpty(), 20_000);
            host.pause().stop().destroy();
        } finally {
            synchronized (StandIn.server().state()) {
                Assets.user().list("coinRecords").remove(record);
            }
        }
    }

    /**
     * Fills the trade password, image code, SMS code, address and amount, then taps apply; callers
     * judge success by the available amount.
     */
    private static void apply(WithdrawActivity withdraw, String address, String amount) {
        ((EditText) withdraw.findViewById(R.id.etTransPwd)).setText("123456");
        ((EditText) withdraw.findViewById(R.id.etImageCode)).setText("1234");
        ((EditText) withdraw.findViewById(R.id.etPhoneCode)).setText("654321");
        ((EditText) withdraw.findViewById(R.id.etAddress)).setText(address);
        ((EditText) withdraw.findViewById(R.id.etAmount)).setText(amount);
        Screens.click(withdraw.findViewById(R.id.btnApplyWithdraw));
    }

    /**
     * Opens the given row's detail, waits for its amount to start with the amount plus a space so
     * "-3" cannot match "-30", checks chain and address, then finishes the detail so the records
     * page is in front for the next row.
     */
    private static void detail(Activity records, RecyclerView list, int row, String amount, String chain, String address) throws Exception {
        Activity detail = Assets.open(records, list.getChildAt(row));
        assertTrue(detail instanceof WithdrawDetailActivity);
        TextView shown = detail.findViewById(R.id.tvAmount);
        StandIn.waitFor(() -> shown.getText().toString().startsWith(amount + " "), 20_000);
        assertEquals(chain, ((TextView) detail.findViewById(R.id.withdrawtype)).getText().toString());
        assertEquals(address, ((TextView) detail.findViewById(R.id.tvaddress)).getText().toString());
        detail.finish();
    }

    private static String plain(BigDecimal value) {
        // 42.00 becomes "42", and a value that stripping turns into 1E+2 still prints as "100",
        // never in exponent form.
        return value.stripTrailingZeros().toPlainString();
    }
}
