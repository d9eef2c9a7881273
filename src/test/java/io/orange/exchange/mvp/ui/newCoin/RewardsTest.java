package io.orange.exchange.mvp.ui.newCoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.mvp.ui.mine.AdvertiseActivity;
import io.orange.exchange.mvp.ui.mine.CalPowerActivity;
import io.orange.exchange.utils.SpUtil;

import java.math.BigDecimal;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 47-51: VIP and points, invite and rebate, red packets, the card activity, mining power. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void vipCentreCollectsPointsExchangesGiftAndFillsAddress() throws Exception {
        Activity hub = KApp.hub(KApp.main());
        KApp.click(hub.findViewById(R.id.rlvipcenter));
        Activity vip = KApp.follow(hub);
        StandIn.waitFor(() -> KApp.text(vip, R.id.tvIntegral).equals("860"), 20_000);
        KApp.click(vip.findViewById(R.id.rlgetall)); // the first waiting score: 20 points
        StandIn.waitFor(() -> KApp.text(vip, R.id.tvIntegral).equals("880"), 20_000);

        RecyclerView goods = vip.findViewById(R.id.gvs1);
        KApp.waitRows(goods, 2);
        KApp.click(KApp.tapUntilShown(() -> goods.getChildAt(0).findViewById(R.id.goodsstatus), R.id.tvSure)); // the 300-point hoodie
        StandIn.waitFor(() -> KApp.text(vip, R.id.tvIntegral).equals("580"), 20_000);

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
        KApp.click(KApp.inWindows(R.id.tvSure));
        StandIn.waitFor(address::isFinishing, 20_000);
        assertTrue(rewards(r -> r.getAsJsonArray("orders").get(0).getAsJsonObject().get("isFillAddress").getAsBoolean()));
    }

    @Test
    public void inviteShowsCodeRebatesAndInvitees() throws Exception {
        Activity hub = KApp.hub(KApp.main());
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
        StandIn.waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) invitees.getAdapter()).getData().size() == 2, 20_000);
        assertTrue(KApp.rows(invitees).get(0), KApp.rows(invitees).get(0).contains("138****0002"));
    }

    @Test
    public void sendRedPacketAndSeeItInRecords() throws Exception {
        MainActivity main = KApp.main();
        SpUtil.putString("coverId", "");
        SmartSpUtil.saveKycLevel("KYC.1");
        KApp.click(main.findViewById(R.id.ivGift));
        Activity lucky = KApp.follow(main);
        StandIn.waitFor(() -> KApp.text(lucky, R.id.tv_redmsg).equals("Good fortune"), 20_000);
        BigDecimal funds = KApp.balance("funds");
        ((EditText) lucky.findViewById(R.id.tvusdtamout)).setText("0.1");
        ((EditText) lucky.findViewById(R.id.etamouts)).setText("1");
        KApp.click(lucky.findViewById(R.id.sendRedEnvelope));
        ((EditText) KApp.inWindows(R.id.etGoogleCode)).setText("123456");
        KApp.click(KApp.inWindows(R.id.btnNext));
        TextView name = (TextView) KApp.inWindows(R.id.tvname); // the share card of the sent packet
        assertTrue(name.getText().toString().startsWith("demo"));
        assertEquals(0, new BigDecimal("0.1").compareTo(funds.subtract(KApp.balance("funds"))));

        KApp.click(lucky.findViewById(R.id.tvRight));
        Activity records = KApp.follow(lucky);
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        KApp.waitRows(list, 1);
    }

    @Test
    public void drawCardsCombineThemAndClaimTheShare() throws Exception {
        KApp.main();
        Activity ad = KApp.open(new Intent(RuntimeEnvironment.getApplication(), AdvertiseActivity.class)); // the "MIXScard" deep link
        StandIn.waitFor(() -> KApp.text(ad, R.id.tvgetcards).endsWith("3"), 20_000);
        KApp.click(ad.findViewById(R.id.tvgetcards)); // the missing card P comes first
        StandIn.waitFor(() -> KApp.text(ad, R.id.tvgetcards).endsWith("2"), 20_000);
        assertEquals(1, rewards(r -> r.getAsJsonArray("cards").get(6).getAsJsonObject().get("cardNum").getAsInt()).intValue());

        KApp.click(ad.findViewById(R.id.mycards));
        Activity cards = KApp.follow(ad);
        StandIn.waitFor(() -> !KApp.text(cards, R.id.tvopentime).isEmpty(), 20_000);
        BigDecimal funds = KApp.balance("funds");
        KApp.click(cards.findViewById(R.id.sixsix)); // all six: combine them into the full card
        StandIn.waitFor(() -> rewards(r -> r.getAsJsonArray("cards").get(0).getAsJsonObject().get("cardNum").getAsInt()) == 1, 20_000);
        KApp.click(cards.findViewById(R.id.rl_openusdt)); // claim the full card's share
        StandIn.waitFor(() -> rewards(r -> r.get("cardState").getAsString()).equals("REAWRD_END"), 20_000);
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
        assertTrue(KApp.follow(power) instanceof io.orange.exchange.mvp.ui.mine.PowerRuleActivity);
    }

    /** Reads the caller's rewards on the stand-in. */
    static <T> T rewards(Function<JsonObject, T> read) {
        synchronized (StandIn.server().state()) {
            return read.apply((JsonObject) KApp.user().store.get("rewards"));
        }
    }
}
