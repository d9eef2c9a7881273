/*
 * Checks the input and business rules of the new-coin and rewards screens through the KApp
 * helpers. Each test starts with KApp.main(), which resets the server-side state and logs in, then
 * drives the screens with KApp.click and waits on toasts, texts or server state with
 * StandIn.waitFor. Edge cases are set up by editing the user's server state under a lock on
 * StandIn.server().state(): an existing subscription, a low spot balance, or few points. A test
 * passes when it sees the expected toast, and where money or points are involved it also checks
 * that the server's balance or order list stayed unchanged.
 */
package io.orange.exchange.mvp.ui.newCoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnedor.common.data.persistence.sp.SmartSpUtil;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.customview.newCoin.NewCoinApplyVerityPopup;
import io.orange.exchange.customview.newCoin.PreMarketTranCreateOrderPopup;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.mvp.ui.newCoin.preMarketTran.PreMarketTranFragment;
import io.orange.exchange.utils.RxCacheUtil;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rules of the new-coin and rewards screens: launchpad countdowns and subscription checks, pre-market order checks, point and red-packet checks. */
@RunWith(RobolectricTestRunner.class)
public class KRulesTest {

    /**
     * Each test launches its own MainActivity, so the screens it opened are closed after it.
     */
    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void launchpadCountsDownAndChecksSubscriptions() throws Exception {
        Activity newCoin = KApp.newCoin(KApp.main());
        RecyclerView list = newCoin.findViewById(R.id.rvList);
        // Three rows are expected: upcoming, open and ended, in that order.
        KApp.waitRows(list, 3);
        // upcoming: to its start (within a day); open: to its end; ended: its end time
        assertTrue(KApp.rows(list).get(0), KApp.rows(list).get(0).contains(KApp.str(R.string.distance_start_time)));
        assertTrue(KApp.rows(list).get(1), KApp.rows(list).get(1).contains(KApp.str(R.string.distance_end_time)));
        assertTrue(KApp.rows(list).get(2), KApp.rows(list).get(2).contains(KApp.str(R.string.str_hasfinished) + ": "));

        // Row 1 is the open project, the only one whose buy button leads to a subscription.
        KApp.click(list.getChildAt(1).findViewById(R.id.btnBuyNow));
        Activity buy = KApp.follow(newCoin);
        // Clearing earlier toasts makes toast() report only what this tap produced.
        ShadowToast.reset();
        KApp.click(buy.findViewById(R.id.btnBuy)); // no amount
        assertEquals(KApp.str(R.string.please_input_amount), KApp.toast());

        // A snapshot of the spot balance; each refused subscription is then checked to have left
        // it unchanged.
        BigDecimal spot = KApp.balance("spot");
        ((EditText) buy.findViewById(R.id.etInput)).setText("5"); // 10 LUMA: under the project's minimum of 20
        KApp.click(buy.findViewById(R.id.btnBuy));
        // The fund-password popup still appears here, so the minimum is enforced by the server's
        // reply, not on the buy screen.
        View low = KApp.await(buy.getWindow().getDecorView(), NewCoinApplyVerityPopup.class);
        ((EditText) low.findViewById(R.id.etTransPwd)).setText("123456");
        KApp.click(low.findViewById(R.id.btnBuy));
        // The server's own message is shown as the toast, which is why an English literal is
        // compared here rather than a string resource.
        StandIn.waitFor(() -> KApp.toast().equals("Amount outside the single limit"), 20_000);
        assertEquals(0, spot.compareTo(KApp.balance("spot")));

        synchronized (StandIn.server().state()) { // already subscribed to a project that takes no second subscription
            // Removing the record first and then adding it leaves exactly one NC1002 entry for the
            // user.
            KApp.user().list("launchpad").removeIf(m -> "NC1002".equals(m.get("codeNum").getAsString()));
            KApp.user().list("launchpad").add(com.mix.app.server.Json.obj("codeNum", "NC1002", "userAmount", "20",
                    "userTotalPrice", "10", "noticeFlag", false));
        }
        ((EditText) buy.findViewById(R.id.etInput)).setText("20");
        KApp.click(buy.findViewById(R.id.btnBuy));
        View popup = KApp.await(buy.getWindow().getDecorView(), NewCoinApplyVerityPopup.class);
        ((EditText) popup.findViewById(R.id.etTransPwd)).setText("123456");
        KApp.click(popup.findViewById(R.id.btnBuy));
        StandIn.waitFor(() -> KApp.toast().equals("Already subscribed"), 20_000);
        assertEquals(0, spot.compareTo(KApp.balance("spot")));
        // After a refused subscription the buy screen stays open; a successful one finishes it.
        assertFalse(buy.isFinishing());

        com.jalnedor.common.data.persistence.database.user.UserInfo user = RxCacheUtil.Companion.getInstance().getUserInfo();
        user.setTransPassState(false); // no fund password: asked to set one
        RxCacheUtil.Companion.getInstance().saveUserInfo(user);
        // The buy screen is opened again from the list so that it reads the stored user info, now
        // without a fund password.
        KApp.click(list.getChildAt(1).findViewById(R.id.btnBuyNow));
        KApp.follow(newCoin);
        // The prompt appears in a window of its own, so it is found through inWindows rather than
        // under the activity.
        assertEquals(KApp.str(R.string.not_set_transpassword), ((TextView) KApp.inWindows(R.id.tvDesc)).getText().toString());
    }

    @Test
    public void preMarketOrderChecksInputTermsAndBalance() throws Exception {
        MainActivity main = KApp.main();
        synchronized (StandIn.server().state()) { // 2 USDT left in spot
            // Adding the difference sets the balance outright: 5000 plus (2 − 5000) leaves 2 USDT.
            KApp.user().add("spot", "USDT", new BigDecimal("2").subtract(KApp.balance("spot")));
        }
        Activity newCoin = KApp.newCoin(main);
        // cbvTran switches the new-coin screen to its pre-market trading tab.
        KApp.click(newCoin.findViewById(R.id.cbvTran));
        View tran = KApp.fragment(newCoin, PreMarketTranFragment.class);
        // Waiting for the coin name ensures the market data has loaded before an order is started.
        StandIn.waitFor(() -> ((TextView) tran.findViewById(R.id.tvCoinName)).getText().toString().contains("LUMA"), 20_000);
        KApp.click(tran.findViewById(R.id.layoutCoinInfoOrder).findViewById(R.id.btnCreateOrder));
        View create = KApp.await(newCoin.getWindow().getDecorView(), PreMarketTranCreateOrderPopup.class);
        KApp.click(create.findViewById(R.id.tvBuy));
        // Tapping tvProtocol toggles acceptance of the terms, and confirm is enabled only while
        // they are accepted; the tap near the end turns it off again.
        KApp.click(create.findViewById(R.id.tvProtocol));
        View confirm = create.findViewById(R.id.btnConfirm);
        assertTrue(confirm.isEnabled());

        ShadowToast.reset();
        KApp.click(confirm);
        // The checks run in a fixed order: price first, then quantity, then balance.
        assertEquals(KApp.str(R.string.string_please_input_price), KApp.toast());
        ((EditText) create.findViewById(R.id.etPrice)).setText("0.6."); // a second dot goes, the digit before it stays
        assertEquals("0.6", ((EditText) create.findViewById(R.id.etPrice)).getText().toString());
        ((EditText) create.findViewById(R.id.etPrice)).setText("0.61");
        KApp.click(confirm);
        assertEquals(KApp.str(R.string.string_please_input_money), KApp.toast());
        ((EditText) create.findViewById(R.id.etQuantity)).setText("10");
        // 0.61 × 10 = 6.1, and a 1 % fee adds 0.061, giving a total of 6.161.
        assertEquals("6.161 USDT", ((TextView) create.findViewById(R.id.tvTotalAmount)).getText().toString()); // 6.1 plus 1 % fee
        KApp.click(confirm);
        // 6.161 USDT is more than the 2 USDT left in spot, so the order is refused before it is
        // placed.
        assertEquals(KApp.str(R.string.not_enough_money), KApp.toast());
        ((EditText) create.findViewById(R.id.etQuantity)).setText("3"); // 1.83 plus fee: under 2 USDT
        KApp.click(confirm);
        // 3 × 0.61 = 1.83, and with the fee that is 1.8483, which fits under 2 USDT, so exactly
        // one order appears.
        StandIn.waitFor(() -> PreMarketTest.mine().size() == 1, 20_000); // placed as typed
        assertEquals("BUY 0.61 3", PreMarketTest.mine().get(0).get("orderType").getAsString() + " "
                + PreMarketTest.mine().get(0).get("tradingAmount").getAsString() + " " + PreMarketTest.mine().get(0).get("tradingCount").getAsString());

        KApp.click(create.findViewById(R.id.tvProtocol)); // terms untaken again: no confirming
        assertFalse(confirm.isEnabled());
    }

    @Test
    public void redPacketAndPointChecks() throws Exception {
        MainActivity main = KApp.main();
        SmartSpUtil.saveKycLevel("KYC.0"); // unverified: the red-packet button opens nothing
        KApp.click(main.findViewById(R.id.ivGift));
        // At KYC.0 the tap starts no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());

        SmartSpUtil.saveKycLevel("KYC.1");
        // The pause lets the wall-clock guard accept the second tap on the same button.
        KApp.pause();
        KApp.click(main.findViewById(R.id.ivGift));
        Activity lucky = KApp.follow(main);
        // A non-empty tv_redmsg shows that the screen has loaded its data, so the checks below run
        // against a ready form.
        StandIn.waitFor(() -> !KApp.text(lucky, R.id.tv_redmsg).isEmpty(), 20_000);
        EditText amount = lucky.findViewById(R.id.tvusdtamout);
        EditText count = lucky.findViewById(R.id.etamouts);
        View send = lucky.findViewById(R.id.sendRedEnvelope);
        // Each case holds an amount, a count and the expected toast, in the order the screen
        // checks them: missing amount, missing count, a count of 101 over the maximum, and a count
        // of 0.
        String[][] cases = {{"", "", KApp.str(R.string.input_money)}, {"1", "", KApp.str(R.string.input_lkamout)},
                {"1", "101", KApp.str(R.string.overmaxamout)}, {"1", "0", KApp.str(R.string.input_right_num)}};
        for (String[] c : cases) {
            ShadowToast.reset();
            amount.setText(c[0]);
            count.setText(c[1]);
            KApp.click(send);
            KApp.pause(); // the button takes one tap per 500 ms
            // The count text doubles as the failure message, so a failing case can be identified.
            assertEquals(c[1], c[2], KApp.toast());
        }

        synchronized (StandIn.server().state()) { // 100 points: no gift affordable
            // With the rewards entry removed the server falls back to its seed, which the VIP
            // screen shows as 860 points.
            KApp.user().store.remove("rewards");
        }
        Activity hub = KApp.hub(main);
        KApp.click(hub.findViewById(R.id.rlvipcenter));
        Activity vip = KApp.follow(hub);
        StandIn.waitFor(() -> KApp.text(vip, R.id.tvIntegral).equals("860"), 20_000);
        // The score drops to 100 only after the screen has shown 860, so the redemption is refused
        // by the server's check, not by the figure on screen.
        RewardsTest.rewards(r -> {
            r.addProperty("score", 100);
            return null;
        });
        RecyclerView goods = vip.findViewById(R.id.gvs1);
        KApp.waitRows(goods, 2);
        ShadowToast.reset();
        // tapUntilShown retries the tap because the goods list may rebind its rows, and then
        // confirms through tvSure.
        KApp.click(KApp.tapUntilShown(() -> goods.getChildAt(0).findViewById(R.id.goodsstatus), R.id.tvSure));
        StandIn.waitFor(() -> KApp.toast().equals("Not enough points"), 20_000);
        // A refused redemption records no order.
        assertEquals(0, (int) RewardsTest.rewards(r -> r.getAsJsonArray("orders").size()));
    }
}
