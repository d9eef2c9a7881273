package io.orange.exchange.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnedor.common.data.persistence.sp.SmartSpUtil;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.module.main.follow.FollowOrderHomeActivity;
import io.orange.exchange.module.main.follow.FollowOrderManageActivity;
import io.orange.exchange.module.main.follow.sub.SubFollowOrderFragment;
import io.orange.exchange.module.trader.SearchTraderActivity;
import io.orange.exchange.module.trader.TraderDetailActivity;
import io.orange.exchange.mvp.ui.main.HomeFragmentNew;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Follow a trader, from the home page's copy-trading shortcut. */
@RunWith(RobolectricTestRunner.class)
public class FollowTraderTest {

    /**
     * Runs after every test, whether it passes or fails, so screens launched by one test are not
     * left open for the next.
     */
    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void opensTheFollowAccountAndFollowsATraderFromHome() {
        // Both flags are false here, matching the comment below that there is no follow account
        // yet; MyFollowTest passes true for the first flag when it logs in as a trader.
        Follow.logIn(false, false);
        // Starts the stored guide-transfer count at zero; after the follow, the test expects the
        // transfer guide control to be showing.
        SmartSpUtil.saveFollowOrderGuideTransferCount(0);
        MainActivity main = Screens.launch(MainActivity.class, null);
        Follow.click(Follow.fragment(main, HomeFragmentNew.class).requireView().findViewById(R.id.btnFollowOrder));
        FollowOrderHomeActivity home = (FollowOrderHomeActivity) Follow.follow(main);

        // No follow account yet: the grant popup opens it, then the trader list loads.
        Follow.click(Follow.shown(R.id.btnSure));
        // Waits up to 10 s for the stored flag that the follow account was opened; on timeout the
        // test fails with an AssertionError, which is what MyFollowTest's retry loop catches.
        StandIn.waitFor(SmartSpUtil::getHasInitFullFollowOrder, 10000);
        RecyclerView list = Follow.fragment(home, SubFollowOrderFragment.class).requireView().findViewById(R.id.rv_trader);
        Follow.waitRows(list, rows -> rows.size() >= 3 && rows.get(0).contains("Alice") && rows.get(2).contains("Carol"));

        // search lists the traders too
        Follow.click(Follow.fragment(home, SubFollowOrderFragment.class).requireView().findViewById(R.id.iv_trader_search));
        assertTrue(Follow.follow(home) instanceof SearchTraderActivity);

        // getChildAt(0) is the first laid-out row, which the wait above showed to be Alice,
        // matching the name then checked on the detail screen.
        Follow.click(list.getChildAt(0));
        Activity detail = Follow.follow(home);
        assertTrue(detail instanceof TraderDetailActivity);
        StandIn.waitFor(() -> Follow.text(detail.getWindow().getDecorView(), R.id.tv_trader_name).equals("Alice"), 10000);
        Follow.click(detail.findViewById(R.id.tv_follow_order_manage));
        Activity manage = Follow.follow(detail);
        assertTrue(manage instanceof FollowOrderManageActivity);

        // follow: image code, SMS code, confirm
        Follow.click(manage.findViewById(R.id.tv_follow));
        ((EditText) Follow.shown(com.mix.app.R.id.etImageCode)).setText("1234");
        Follow.click(Follow.shown(com.mix.app.R.id.tvSendCode));
        // confirming without the SMS code asks for it and keeps the sheet open with what was typed
        Follow.click(Follow.shown(R.id.tv_sure));
        StandIn.waitFor(() -> manage.getString(R.string.input_symcode).equals(Follow.toast()), 5000);
        // Advances the paused main looper by 400 ms so work posted after the toast runs before
        // checking that the image code 1234 is still in the sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("1234", ((EditText) Follow.shown(com.mix.app.R.id.etImageCode)).getText().toString());
        ((EditText) Follow.shown(com.mix.app.R.id.etPhoneCode)).setText("123456");
        Follow.click(Follow.shown(R.id.tv_sure));
        StandIn.waitFor(() -> Follow.followed("follow:traders").equals(List.of("T1")), 10000);
        StandIn.waitFor(() -> Follow.text(manage.getWindow().getDecorView(), R.id.tv_follow)
                .equals(manage.getString(R.string.string_follow_order_trader_unfollow)), 10000);

        // the transfer guide's control says what it does and opens the transfer: 30 into the trader's account
        View guide = Follow.shown(com.mix.app.R.id.tv_guide_transfer);
        assertEquals(manage.getString(R.string.asset_trans), ((TextView) guide).getText().toString());
        Follow.click(guide);
        Follow.transfer(false, "30");
        StandIn.waitFor(() -> Follow.text(manage.getWindow().getDecorView(), R.id.tv_available).equals("30"), 10000);
        assertEquals("30", Follow.text(manage.getWindow().getDecorView(), R.id.tv_account_money));
        // then 12.5 back to the follow account
        Follow.click(manage.findViewById(R.id.tv_transfer));
        Follow.transfer(true, "12.5");
        // Available drops to 17.5 because 30 was moved in and 12.5 moved back: 30 - 12.5 = 17.5.
        StandIn.waitFor(() -> Follow.text(manage.getWindow().getDecorView(), R.id.tv_available).equals("17.5"), 10000);

        // unfollow from the same button
        Follow.click(manage.findViewById(R.id.tv_follow));
        Follow.click(Follow.shown(R.id.tvSure));
        // Unfollowing is complete once follow:traders is empty and the same button reads
        // string_follow_order_trader_follow again.
        StandIn.waitFor(() -> Follow.followed("follow:traders").isEmpty(), 10000);
        StandIn.waitFor(() -> Follow.text(manage.getWindow().getDecorView(), R.id.tv_follow)
                .equals(manage.getString(R.string.string_follow_order_trader_follow)), 10000);
    }
}
