/*
 * Checks the rules the follow screens enforce, reading results from view texts, toasts and the
 * StandIn server state. The fixed-follow tests open FollowActivity through FixedFollowTest.open,
 * which sets the fixed-contract USDT balance and waits for the starting amount of 100. The manage
 * tests log in with Follow.logIn, which clears the follow keys, then open
 * FollowOrderManageActivity through manage. The transfer tests reach the FollowOrderTransferPopup
 * window, and the last test opens the apply form straight from JSON extras.
 */
package io.orange.exchange.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jalnedor.common.data.bean.response.TraderInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.mix.app.server.Json;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.follow.FollowOrderManageActivity;
import io.orange.exchange.mvp.entity.response.BecomeTeacherDto;
import io.orange.exchange.mvp.entity.response.TeacherApplyInfo;
import io.orange.exchange.mvp.ui.followorder.ApplyAsTeacherActivity;
import io.orange.exchange.mvp.ui.mine.TransAssetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The follow rules the screens apply: amount limits and steps, decimal limits, who may follow, apply criteria. */
@RunWith(RobolectricTestRunner.class)
public class FollowRulesTest {

    @After
    public void closeScreens() {
        // Closes the screens each test opened so they do not carry into the next test.
        Screens.close();
    }

    @Test
    public void fixedFollowAmountStepsStayWithinTheTradersLimitsAndItsDecimals() {
        // Precision 2 for ETH, which matches the two-decimal cut asserted below.
        SmartSpUtil.saveCoinPricePrecise("ETH", "2");
        // Balance 1000 and a starting amount of 100, the trader's minimum.
        Activity screen = FixedFollowTest.open("1000");
        EditText amount = screen.findViewById(R.id.tvFollowPrice);
        // limits 100..5000 (seed "fixed"), steps of 10
        ShadowToast.reset();
        // 100 − 10 = 90 is below the 100 minimum, so the amount stays at 100 and the minimum toast
        // shows.
        Follow.click(screen.findViewById(R.id.tvFollowMinus));
        assertEquals("100", amount.getText().toString());
        assertEquals(screen.getString(R.string.follow_amount_min), Follow.toast());
        // 100 + 10 = 110, inside the limits.
        Follow.click(screen.findViewById(R.id.tvFollowAdd));
        assertEquals("110", amount.getText().toString());
        amount.setText("5000");
        // 5000 + 10 = 5010 is above the 5000 maximum, so the amount stays and the maximum toast is
        // the latest toast.
        Follow.click(screen.findViewById(R.id.tvFollowAdd));
        assertEquals("5000", amount.getText().toString());
        assertEquals(screen.getString(R.string.follow_amount_max), Follow.toast());
        // typed decimals are cut to the price precision; a leading "." gets its 0
        amount.setText("150.4567");
        // Asserted right after setText, so the screen rewrites the text as it changes, without a
        // tap.
        assertEquals("150.45", amount.getText().toString());
        amount.setText(".5");
        assertEquals("0.5", amount.getText().toString());
    }

    @Test
    public void aStepNearALimitStopsAtTheLimit() {
        Activity screen = FixedFollowTest.open("1000");
        EditText amount = screen.findViewById(R.id.tvFollowPrice);
        // limits 100..5000 (seed "fixed"): a step of 10 from 105 or 4995 ends on the limit, not past it
        amount.setText("105");
        // 105 − 10 = 95 would pass the minimum, so the result is clamped to 100.
        Follow.click(screen.findViewById(R.id.tvFollowMinus));
        assertEquals("100", amount.getText().toString());
        amount.setText("4995");
        // 4995 + 10 = 5005 is clamped to 5000.
        Follow.click(screen.findViewById(R.id.tvFollowAdd));
        assertEquals("5000", amount.getText().toString());
    }

    @Test
    public void fixedFollowBeyondTheAvailableAssetsOffersATransferAndIsRefused() {
        // A balance of 50 is below the starting amount of 100, so the confirm tap shows the
        // no-assets dialog instead of the code dialog.
        Activity screen = FixedFollowTest.open("50");
        Follow.click(screen.findViewById(R.id.btnSure));
        // Follow.text looks tvDesc up inside the view found for tvDesc; findViewById returns a
        // view itself when its own id matches.
        StandIn.waitFor(() -> Follow.text(Follow.shown(R.id.tvDesc), R.id.tvDesc).equals(screen.getString(R.string.noassets_tip)), 10000);
        Follow.click(Follow.shown(R.id.tvSure));
        // The transfer screen's intent is only read, not launched, so the follow screen stays in
        // front for the retry below.
        Intent next = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(TransAssetActivity.class.getName(), next.getComponent().getClassName());

        // copying anyway: the server refuses the amount beyond the balance, the codes stay for a retry
        Follow.click(screen.findViewById(R.id.btnSure));
        // Declining the transfer offer leads on to the code inputs.
        Follow.click(Follow.shown(R.id.tvCancel));
        ((EditText) Follow.shown(R.id.etImageCode)).setText("1234");
        ((EditText) Follow.shown(R.id.etphonecode)).setText("123456");
        // Cleared so the wait below sees only the toast from the refused request.
        ShadowToast.reset();
        Follow.click(Follow.shown(R.id.btnSuref));
        StandIn.waitFor(() -> Follow.toast() != null, 10000);
        assertTrue(Follow.followed("follow:fixed").isEmpty());
        assertEquals(screen.getString(R.string.follow_right_now), Follow.text(screen.getWindow().getDecorView(), R.id.btnSure));
        // The phone code is still in its field after the refusal.
        assertEquals("123456", Follow.text(Follow.shown(R.id.etphonecode), R.id.etphonecode));
    }

    /**
     * Opens the manage screen for trader T1. When followed is true, a follow:traders row for T1
     * with followAmount 0 is added first, so the screen's first load finds it.
     */
    private static FollowOrderManageActivity manage(boolean followed) {
        TraderInfo trader = new TraderInfo();
        trader.teacherId = "T1";
        trader.nickName = "Alice";
        trader.followStatus = followed;
        if (followed) Follow.state(u -> u.list("follow:traders").add(Json.obj("teacherId", "T1", "followAmount", 0)));
        return Follow.open(FollowOrderManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), FollowOrderManageActivity.class)
                .putExtra("intent_extra_key_trader_info", trader));
    }

    @Test
    public void aTraderMayNotFollowAndAFollowNeedsBothCodes() {
        // Logged in as a trader; following is refused with a permission toast.
        Follow.logIn(true, true);
        FollowOrderManageActivity asTrader = manage(false);
        ShadowToast.reset();
        Follow.click(asTrader.findViewById(R.id.tv_follow));
        StandIn.waitFor(() -> asTrader.getString(R.string.account_hanopermission).equals(Follow.toast()), 10000);
        // No phone-code input in any window, so the follow dialog never opened.
        assertNull(Screens.shownInWindows(com.mix.app.R.id.etPhoneCode));

        // Logging in again clears the follow keys; this screen opens on top of the trader's
        // screen.
        Follow.logIn(false, true);
        FollowOrderManageActivity asFollower = manage(false);
        Follow.click(asFollower.findViewById(R.id.tv_follow));
        ((EditText) Follow.shown(com.mix.app.R.id.etPhoneCode)).setText("123456");
        ((EditText) Follow.shown(com.mix.app.R.id.etImageCode)).setText("");
        ShadowToast.reset();
        Follow.click(Follow.shown(R.id.tv_sure));
        // With the phone code typed but the image code empty, the confirm asks for the image code
        // and sends nothing.
        assertEquals(asFollower.getString(R.string.pinputimgcode), Follow.toast());
        assertTrue(Follow.followed("follow:traders").isEmpty());
    }

    @Test
    public void transferShowsTheSendingAccountsBalanceAndCutsDecimals() {
        Follow.logIn(false, true);
        // The current USDT precision is restored in finally, so it is put back even when an
        // assertion in transferIn fails.
        int precise = SmartSpUtil.getUsdtPrecise();
        SmartSpUtil.saveUsdtPrecise(2);
        try {
            transferIn(manage(true));
        } finally {
            SmartSpUtil.saveUsdtPrecise(precise);
        }
    }

    @Test
    public void aRefusedTransferIsNotReportedAsDone() {
        Follow.logIn(false, true);
        FollowOrderManageActivity screen = manage(true);
        String done = screen.getString(R.string.asset_trans_success);
        // The transfer button is shown only once the followed state has loaded.
        StandIn.waitFor(() -> screen.findViewById(R.id.tv_transfer).isShown(), 10000);
        // 5000 from the follow account, which holds 2000: the server refuses it
        ShadowToast.reset();
        Follow.click(screen.findViewById(R.id.tv_transfer));
        // Without a swap, the popup sends from the follow account to the trader's account.
        Follow.transfer(false, "5000");
        StandIn.waitFor(() -> Follow.toast() != null, 10000);
        // Checks every toast since the reset, not just the latest one, so a success toast followed
        // by an error toast would still fail.
        assertFalse(Follow.toasts().contains(done));
        // 100 goes through and is reported
        ShadowToast.reset();
        Follow.click(screen.findViewById(R.id.tv_transfer));
        Follow.transfer(false, "100");
        // 100 is within the 2000 balance, so the success toast appears.
        StandIn.waitFor(() -> Follow.toasts().contains(done), 10000);
    }

    private static void transferIn(FollowOrderManageActivity screen) {
        StandIn.waitFor(() -> screen.findViewById(R.id.tv_transfer).isShown(), 10000);
        Follow.click(screen.findViewById(R.id.tv_transfer));
        // main (the follow account: 2000 USDT) to sub (the trader's relation account: 0)
        StandIn.waitFor(() -> Screens.shownInWindows(com.mix.app.R.id.etTransAmount) != null, 10000);
        android.view.View popup = Follow.shown(com.mix.app.R.id.etTransAmount);
        while (!(popup instanceof io.orange.exchange.mvp.dialog.popup.FollowOrderTransferPopup)) popup = (android.view.View) popup.getParent();
        assertEquals("2000", Follow.text(popup, R.id.tv_available));
        // "All" fills in the whole available 2000.
        Follow.click(popup.findViewById(com.mix.app.R.id.tvAll));
        assertEquals("2000", Follow.text(popup, com.mix.app.R.id.etTransAmount));
        // Swapping the direction makes the trader's account the sender, and it holds 0.
        Follow.click(popup.findViewById(com.mix.app.R.id.ivchange));
        assertEquals("0", Follow.text(popup, R.id.tv_available));
        ((EditText) popup.findViewById(com.mix.app.R.id.etTransAmount)).setText("12.3456");
        // With USDT precision 2 set by the caller, 12.3456 is cut to 12.34.
        assertEquals("12.34", Follow.text(popup, com.mix.app.R.id.etTransAmount));
    }

    @Test
    public void theApplyFormNeedsAllThreeCriteria() {
        Follow.logIn(false, true);
        BecomeTeacherDto dto = new BecomeTeacherDto("7", "0.1", "10", "0.5", "0.15", "12", "0.4");
        // The form reads its criteria from this JSON extra instead of loading them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyAsTeacherActivity.class)
                .putExtra("teacherApplyInfo", new Gson().toJson(new TeacherApplyInfo(dto, "0", "", "")));
        Activity form = Follow.open(ApplyAsTeacherActivity.class, intent);
        // 12 closed orders >= 10 and 15 % income >= 10 %, but a 40 % win rate < 50 %
        assertEquals(form.getString(R.string.completed), Follow.text(form.getWindow().getDecorView(), R.id.tvstart1));
        assertEquals(form.getString(R.string.not_reached), Follow.text(form.getWindow().getDecorView(), R.id.tvstart2));
        assertEquals(form.getString(R.string.completed), Follow.text(form.getWindow().getDecorView(), R.id.tvstart3));
        // One criterion is not reached, so applying stays disabled.
        assertFalse(form.findViewById(R.id.btnSure).isEnabled());
        // Two of the three criteria are marked completed, and the status line shows that count.
        assertEquals(form.getString(R.string.up_projects, "2"), Follow.text(form.getWindow().getDecorView(), R.id.tvstatusnum));
    }
}
