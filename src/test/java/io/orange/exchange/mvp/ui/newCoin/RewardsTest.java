package io.orange.exchange.mvp.ui.newCoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.mvp.adapter.PowerRecordAdapter;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.mvp.entity.response.GifsHisRes;
import io.orange.exchange.mvp.entity.response.PowerRecord;
import io.orange.exchange.mvp.ui.mine.AdvertiseActivity;
import io.orange.exchange.mvp.ui.mine.CalPowerActivity;
import io.orange.exchange.utils.SpUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** VIP and points, invite and rebate, red packets, the card activity, mining power. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /**
     * Runs after every test, so no screen, popup or packet card is left for the next one.
     */
    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void vipCentreCollectsPointsExchangesGiftAndFillsAddress() throws Exception {
        Activity hub = KApp.hub(KApp.main());
        KApp.click(hub.findViewById(R.id.rlvipcenter));
        Activity vip = KApp.follow(hub);
        // The points total starts at 860; each later wait checks the sum after one step.
        StandIn.waitFor(() -> KApp.text(vip, R.id.tvIntegral).equals("860"), 20_000);
        RecyclerView scores = vip.findViewById(R.id.scorerecyclerview);
        StandIn.waitFor(() -> KApp.rows(scores).size() > 0 && KApp.rows(scores).get(0).contains("20"), 20_000);
        KApp.click(scores.getChildAt(0).findViewById(R.id.rlrootview)); // the first waiting score: 20 points
        // 860 plus the 20 points collected is 880.
        StandIn.waitFor(() -> KApp.text(vip, R.id.tvIntegral).equals("880"), 20_000);
        KApp.click(vip.findViewById(R.id.rlgetall)); // the rest: 50 points
        // Collecting the remaining 50 makes 930.
        StandIn.waitFor(() -> KApp.text(vip, R.id.tvIntegral).equals("930"), 20_000);

        RecyclerView goods = vip.findViewById(R.id.gvs1);
        KApp.waitRows(goods, 2);
        // Taps the first good's button until the confirm button tvSure shows, then confirms the
        // exchange.
        KApp.click(KApp.tapUntilShown(() -> goods.getChildAt(0).findViewById(R.id.goodsstatus), R.id.tvSure)); // the 300-point hoodie
        // The 300-point good leaves 930 - 300 = 630.
        StandIn.waitFor(() -> KApp.text(vip, R.id.tvIntegral).equals("630"), 20_000);

        // The exchange starts the gift-order screen, which the test opens in turn.
        Activity gifts = KApp.follow(vip);
        RecyclerView orders = gifts.findViewById(R.id.mRecyclerView);
        KApp.waitRows(orders, 1);
        KApp.click(orders.getChildAt(0).findViewById(R.id.rladdressmanger));
        Activity address = KApp.follow(gifts);
        ((EditText) address.findViewById(R.id.etPhoneOrEmail)).setText("Ann Lee");
        ((EditText) address.findViewById(R.id.etphonnum)).setText("13800000009");
        ((EditText) address.findViewById(R.id.ettvarea)).setText("Harbour district");
        ((EditText) address.findViewById(R.id.etvdetailadd)).setText("1 Quay Road");
        KApp.click(address.findViewById(R.id.btnSure));
        // The address save asks for confirmation in a separate window, found with inWindows.
        KApp.click(KApp.inWindows(R.id.tvSure));
        StandIn.waitFor(address::isFinishing, 20_000);
        // Waits on the adapter's data rather than the shown rows, so it passes only once an order
        // holds the address; Boolean.TRUE.equals treats a null flag as not filled.
        StandIn.waitFor(() -> ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData().stream().anyMatch(o -> Boolean.TRUE.equals(((GifsHisRes) o).isFillAddress()))
                && KApp.rows(orders).size() == 1, 20_000); // the list reloaded with the address given
        KApp.click(orders.getChildAt(0).findViewById(R.id.rladdressmanger)); // the address given, as the app shows it
        // peek leaves the started intent in place, so follow can still take it next.
        StandIn.waitFor(() -> org.robolectric.Shadows.shadowOf(gifts).peekNextStartedActivity() != null, 20_000);
        Activity detail = KApp.follow(gifts);
        // The four fields are joined with spaces, so one comparison checks all of them in order.
        assertEquals("Ann Lee 13800000009 Harbour district 1 Quay Road", String.join(" ", KApp.text(detail, R.id.etPhoneOrEmail),
                KApp.text(detail, R.id.etphonnum), KApp.text(detail, R.id.ettvarea), KApp.text(detail, R.id.etvdetailadd)));
    }

    @Test
    public void inviteShowsCodeRebatesAndInvitees() throws Exception {
        MainActivity main = KApp.main();
        Activity hub = KApp.hub(main);
        KApp.click(hub.findViewById(R.id.tvInventSetting));
        Activity invite = KApp.follow(hub);
        StandIn.waitFor(() -> KApp.text(invite, R.id.tv_invite_code).equals("MIX10001"), 20_000);
        assertTrue(KApp.text(invite, R.id.tv_invite_link).endsWith("register?inviteCode=MIX10001"));
        StandIn.waitFor(() -> KApp.text(invite, R.id.tvDayRebate).startsWith("1.25"), 20_000);

        KApp.click(invite.findViewById(R.id.tv_invite_detail));
        Activity detail = KApp.follow(invite);
        RecyclerView rebates = detail.findViewById(R.id.mRebateRecyclerView); // the rebate tab opens first
        KApp.waitRows(rebates, 1);
        assertTrue(KApp.rows(rebates).get(0), KApp.rows(rebates).get(0).contains("1.25"));
        KApp.click(detail.findViewById(R.id.tv_my_invite));
        RecyclerView invitees = detail.findViewById(R.id.mInventRecyclerView);
        // Counts the adapter's data, not the laid-out rows, so the check does not depend on how
        // many rows fit on screen.
        StandIn.waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) invitees.getAdapter()).getData().size() == 2, 20_000);
        // The invitee's phone is shown masked.
        assertTrue(KApp.rows(invitees).get(0), KApp.rows(invitees).get(0).contains("138****0002"));

        KApp.click(main.findViewById(R.id.ivRedPack)); // the copy-trading invite rewards and follows
        Activity gift = KApp.follow(main);
        RecyclerView rewards = gift.findViewById(R.id.rlvRewardList);
        KApp.waitRows(rewards, 1);
        assertTrue(KApp.rows(rewards).get(0), KApp.rows(rewards).get(0).contains("2025-01-10"));
        // Taps the reward details, then the recommended details, whose list holds the follows.
        KApp.click(gift.findViewById(R.id.titRewardDetails));
        KApp.click(gift.findViewById(R.id.titRecommendedDetails));
        RecyclerView follows = gift.findViewById(R.id.rlvRecommendedList);
        KApp.waitRows(follows, 1);
        assertTrue(KApp.rows(follows).get(0), KApp.rows(follows).get(0).contains("ann") && KApp.rows(follows).get(0).contains("2025-01-"));
    }

    @Test
    public void sendRedPacketAndSeeItInRecords() throws Exception {
        MainActivity main = KApp.main();
        // Clears the saved cover id and saves KYC level KYC.1 before the screen opens, so it
        // starts from those values.
        SpUtil.putString("coverId", "");
        SmartSpUtil.saveKycLevel("KYC.1");
        KApp.click(main.findViewById(R.id.ivGift));
        Activity lucky = KApp.follow(main);
        // The default blessing text shows once the packet screen has loaded its data.
        StandIn.waitFor(() -> KApp.text(lucky, R.id.tv_redmsg).equals("Good fortune"), 20_000);
        // A single packet of 0.1 costs the funds 0.1.
        send(lucky, "0.1", "1", "Good luck", "0.1");
        KApp.click(lucky.findViewById(R.id.changelktype)); // normal packets: the amount is each one's
        // Three packets of 0.5 each cost 1.5 in all.
        send(lucky, "0.5", "3", "One each", "1.5");

        KApp.click(lucky.findViewById(R.id.tvRight));
        Activity records = KApp.follow(lucky);
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        StandIn.waitFor(() -> KApp.rows(list).size() > 0, 20_000); // newest first
        // The newest packet, the three-packet one, heads the records list.
        assertTrue(KApp.rows(list).get(0), KApp.rows(list).get(0).contains("1.5USDT") && KApp.rows(list).get(0).contains("3" + KApp.str(R.string.ge)));
        // Scrolling lays out the older row, so the last shown row can be checked for the first
        // packet.
        list.scrollToPosition(1);
        StandIn.waitFor(() -> KApp.rows(list).get(KApp.rows(list).size() - 1).contains("0.1USDT"), 10_000);
    }

    /** Sends a red packet as typed; the share card shows the note and the funds pay the whole. */
    private static void send(Activity lucky, String amount, String count, String note, String whole) {
        // Read before sending, so the drop can be checked against the whole amount.
        BigDecimal funds = KApp.balance("funds");
        ((EditText) lucky.findViewById(R.id.tvusdtamout)).setText(amount);
        ((EditText) lucky.findViewById(R.id.etamouts)).setText(count);
        ((EditText) lucky.findViewById(R.id.tvnotes)).setText(note);
        KApp.click(lucky.findViewById(R.id.sendRedEnvelope));
        ((EditText) KApp.inWindows(R.id.etGoogleCode)).setText("123456");
        // The verification dialog is a separate window, so its button is found through inWindows.
        KApp.click(KApp.inWindows(R.id.btnNext));
        TextView name = (TextView) KApp.inWindows(R.id.tvname); // the share card of the sent packet
        // The share card names the sender, expected to start with "demo".
        assertTrue(name.getText().toString().startsWith("demo"));
        assertEquals(note, ((TextView) KApp.inWindows(R.id.tvcontens)).getText().toString());
        // The funds must drop by exactly the whole amount the caller names, e.g. 0.5 × 3 = 1.5.
        assertEquals(0, new BigDecimal(whole).compareTo(funds.subtract(KApp.balance("funds"))));
        KApp.click(KApp.inWindows(R.id.ivclose));
        // Waiting until the card is gone keeps a second send from finding this card's views.
        StandIn.waitFor(() -> Screens.shownInWindows(R.id.tvname) == null, 10_000);
    }

    @Test
    public void drawCardsCombineThemAndClaimTheShare() throws Exception {
        KApp.main();
        // Opens AdvertiseActivity directly with an intent, as the card deep link would.
        Activity ad = KApp.open(new Intent(RuntimeEnvironment.getApplication(), AdvertiseActivity.class)); // the "MIXScard" deep link
        // The count at the end of tvgetcards falls from 3 to 2 after one draw.
        StandIn.waitFor(() -> KApp.text(ad, R.id.tvgetcards).endsWith("3"), 20_000);
        KApp.click(ad.findViewById(R.id.tvgetcards)); // the missing card P comes first
        StandIn.waitFor(() -> KApp.text(ad, R.id.tvgetcards).endsWith("2"), 20_000);
        assertEquals(1, rewards(r -> r.getAsJsonArray("cards").get(6).getAsJsonObject().get("cardNum").getAsInt()).intValue());

        KApp.click(ad.findViewById(R.id.mycards));
        Activity cards = KApp.follow(ad);
        // tvopentime gets its text once the card screen has loaded.
        StandIn.waitFor(() -> !KApp.text(cards, R.id.tvopentime).isEmpty(), 20_000);
        BigDecimal funds = KApp.balance("funds");
        KApp.click(cards.findViewById(R.id.sixsix)); // all six: combine them into the full card
        // Combining the six turns card index 0, the full card, into one held card.
        StandIn.waitFor(() -> rewards(r -> r.getAsJsonArray("cards").get(0).getAsJsonObject().get("cardNum").getAsInt()) == 1, 20_000);
        KApp.click(cards.findViewById(R.id.rl_openusdt)); // claim the full card's share
        StandIn.waitFor(() -> rewards(r -> r.get("cardState").getAsString()).equals("REAWRD_END"), 20_000);
        // Claiming the full card's share adds 8.88 to the funds.
        assertEquals(0, new BigDecimal("8.88").compareTo(KApp.balance("funds").subtract(funds)));

        KApp.click(cards.findViewById(R.id.reward_record));
        Activity record = KApp.follow(cards);
        RecyclerView list = record.findViewById(R.id.mRecyclerView);
        KApp.waitRows(list, 1);
        assertTrue(KApp.rows(list).get(0), KApp.rows(list).get(0).contains("8.88"));
    }

    @Test
    public void miningPowerShowsTotalAndRecords() throws Exception {
        KApp.main();
        Activity power = KApp.open(new Intent(RuntimeEnvironment.getApplication(), CalPowerActivity.class));
        KApp.waitText(power, R.id.tvTotalPower, t -> t.equals("1280.5"));
        RecyclerView list = power.findViewById(R.id.mRecyclerView);
        KApp.waitRows(list, 2);
        assertTrue(KApp.rows(list).get(0), KApp.rows(list).get(0).contains("+120.5"));
        KApp.click(power.findViewById(R.id.ivQuestion));
        // The question mark opens the power rule screen.
        assertTrue(KApp.follow(power) instanceof io.orange.exchange.mvp.ui.mine.PowerRuleActivity);
    }

    @Test
    public void miningPowerRowsNameTheirCloseOrLiquidation() {
        KApp.main();
        Activity power = KApp.open(new Intent(RuntimeEnvironment.getApplication(), CalPowerActivity.class));
        RecyclerView list = power.findViewById(R.id.mRecyclerView);
        KApp.waitRows(list, 2);
        ((PowerRecordAdapter) list.getAdapter()).setNewData(new ArrayList<>(List.of(new PowerRecord("CFD_UNWIND", "1", "", ""),
                new PowerRecord("CFD_EXPLODE", "2", "", ""), new PowerRecord("CFD_FIXED_UNWIND", "3", "", ""))));
        KApp.waitRows(list, 3);
        int[] labels = {R.string.cfdfixunwind, R.string.cfdexplode, R.string.cfdfixedunwind}; // contract close, contract liquidation, copy trade close
        // Row i must show the label at index i, so CFD_UNWIND maps to cfdfixunwind, CFD_EXPLODE to
        // cfdexplode and CFD_FIXED_UNWIND to cfdfixedunwind.
        for (int i = 0; i < 3; i++) assertEquals(KApp.str(labels[i]), ((TextView) list.getChildAt(i).findViewById(R.id.tvPowerChannel)).getText().toString());
    }

    /** Reads the caller's rewards on the stand-in. */
    static <T> T rewards(Function<JsonObject, T> read) {
        synchronized (StandIn.server().state()) {
            return read.apply((JsonObject) KApp.user().store.get("rewards"));
        }
    }
}
