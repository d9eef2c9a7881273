package io.orange.exchange.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mix.app.server.Json;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.module.main.follow.FollowOrderFragment;
import io.orange.exchange.module.main.follow.FollowOrderHomeActivity;
import io.orange.exchange.module.main.follow.myfollow.SubMyFollowOrderFragment;
import io.orange.exchange.module.main.follow.myfollow.first.TraderCurrentOrderFragment;
import io.orange.exchange.module.main.follow.myfollow.second.MyFollowersFragment;
import io.orange.exchange.module.main.follow.myfollow.second.MyTradersFragment;
import io.orange.exchange.module.main.follow.myfollow.third.FollowStudentActivity;
import io.orange.exchange.module.main.follow.myfollow.third.HistoryFollowOrderFragment;
import io.orange.exchange.mvp.adapter.UserFollowOrderAdapter;
import io.orange.exchange.mvp.entity.response.PositionDetailRespVO;
import io.orange.exchange.mvp.entity.response.UserOrder;
import io.orange.exchange.mvp.ui.main.HomeFragmentNew;
import io.orange.exchange.mvp.ui.main.MoreFeaturesActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My traders and my follow records (a follower), my followers and my trader orders (a trader). */
@RunWith(RobolectricTestRunner.class)
public class MyFollowTest {

    /** Opens the follow-order home through More features, on its "my follow" tab. */
    private static SubMyFollowOrderFragment openMyFollow() {
        // Enters through HomeFragmentNew's More features button; the instanceof check and the cast
        // fail the test if the screens reached are not More features and then the follow-order
        // home.
        MainActivity main = Screens.launch(MainActivity.class, null);
        Follow.click(Follow.fragment(main, HomeFragmentNew.class).requireView().findViewById(R.id.btnMoreFeatures));
        Activity more = Follow.follow(main);
        assertTrue(more instanceof MoreFeaturesActivity);
        Follow.click(more.findViewById(R.id.btnFollowOrder));
        FollowOrderHomeActivity home = (FollowOrderHomeActivity) Follow.follow(more);
        // Tapping the my-follow title brings up SubMyFollowOrderFragment, which is then looked up
        // in the home activity and returned.
        Follow.click(Follow.fragment(home, FollowOrderFragment.class).requireView().findViewById(R.id.tv_title_my_follow_order));
        return Follow.fragment(home, SubMyFollowOrderFragment.class);
    }

    private static void selectTab(SubMyFollowOrderFragment my, int index) {
        TabLayout tabs = my.requireView().findViewById(com.mix.app.R.id.tab_layout);
        // Waits up to 10 s for all three tabs, because getTabAt returns null for an index not yet
        // added and calling select on it would then throw.
        StandIn.waitFor(() -> tabs.getTabCount() == 3, 10000);
        tabs.getTabAt(index).select();
    }

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void followerSeesMyTradersAndUnfollowsOne() {
        Follow.logIn(false, true);
        Follow.state(u -> u.list("follow:traders").addAll(List.of(Json.obj("teacherId", "T1", "followAmount", 0),
                Json.obj("teacherId", "T2", "followAmount", 0))));
        SubMyFollowOrderFragment my = openMyFollow();
        selectTab(my, 1);
        MyTradersFragment traders = Follow.fragment(my.requireActivity(), MyTradersFragment.class);
        RecyclerView list = traders.requireView().findViewById(R.id.rv_my_trader);
        Follow.waitRows(list, rows -> rows.size() >= 2 && rows.get(0).contains("Alice") && rows.get(1).contains("Bob"));

        // the follow record: the followed trader's closed order
        selectTab(my, 2);
        // Tab 2 is the follow history; it counts as loaded once its first row mentions ETH.
        RecyclerView history = Follow.fragment(my.requireActivity(), HistoryFollowOrderFragment.class).requireView().findViewById(R.id.rv_history_follow_order);
        Follow.waitRows(history, rows -> !rows.isEmpty() && rows.get(0).contains("ETH"));

        // unfollow the first row's trader: the other stays
        selectTab(my, 1);
        // Looked up again after switching back to tab 1, rather than reusing the list found before
        // the switch to history.
        RecyclerView mine = Follow.fragment(my.requireActivity(), MyTradersFragment.class).requireView().findViewById(R.id.rv_my_trader);
        Follow.waitRows(mine, rows -> rows.size() >= 2 && rows.get(1).contains("Bob"));
        // The first row is Alice's; its tv_follow opens the unfollow confirm, and tvSure accepts
        // it.
        Follow.click(mine.getChildAt(0).findViewById(R.id.tv_follow));
        Follow.click(Follow.shown(R.id.tvSure));
        Follow.waitRows(mine, rows -> rows.get(0).contains("Bob") && rows.stream().noneMatch(r -> r.contains("Alice")));
        assertEquals(List.of("T2"), Follow.followed("follow:traders"));
    }

    @Test
    public void traderSeesOrdersAndRemovesAFollower() {
        Follow.logIn(true, true);
        SubMyFollowOrderFragment my = openMyFollow();
        RecyclerView orders = Follow.fragment(my.requireActivity(), TraderCurrentOrderFragment.class).requireView().findViewById(R.id.rv_current_follow_order);
        Follow.waitRows(orders, rows -> !rows.isEmpty() && rows.get(0).contains("BTC"));

        RecyclerView followers = null;
        // Up to five rounds: each switches away from tab 1 and back, looks up the followers list
        // anew, and gives it 6 s to show two rows. A timeout's AssertionError is caught so the
        // next round can start, and followers stays null until a round succeeds.
        for (int tap = 0; followers == null && tap < 5; tap++) { // the page rebuilds its tabs as its first answers come: the user taps again
            selectTab(my, 0);
            selectTab(my, 1);
            RecyclerView list = Follow.fragment(my.requireActivity(), MyFollowersFragment.class).requireView().findViewById(R.id.rv_my_followers);
            try {
                StandIn.waitFor(() -> Follow.rows(list).size() >= 2, 6000);
                followers = list;
            } catch (AssertionError notYet) {
            }
        }
        Follow.waitRows(followers, rows -> rows.size() >= 2 && rows.get(0).contains("ann") && rows.get(1).contains("ben"));
        // The second row is ben's; after tv_remove and its tv_confirm, ann must remain and ben
        // must be gone.
        Follow.click(followers.getChildAt(1).findViewById(R.id.tv_remove));
        Follow.click(Follow.shown(R.id.tv_confirm));
        Follow.waitRows(followers, rows -> rows.get(0).contains("ann") && rows.stream().noneMatch(r -> r.contains("ben")));

        // a trader order's followers
        selectTab(my, 0);
        // Uses the current-orders list found at the start of the test; its first row's
        // tv_check_follower opens that order's followers in FollowStudentActivity.
        View check = orders.getChildAt(0).findViewById(R.id.tv_check_follower);
        Follow.click(check);
        Activity students = Follow.follow(my.requireActivity());
        assertTrue(students instanceof FollowStudentActivity);
        Follow.waitRows(students.findViewById(R.id.rv_follow_student), rows -> !rows.isEmpty() && rows.get(0).contains("TP2001-10002"));
    }

    @Test
    public void aClosedFollowPositionWithoutItsCreateTimeStillShows() {
        UserFollowOrderAdapter adapter = new UserFollowOrderAdapter();
        // List.of gives an immutable list, so it is copied into an ArrayList for the adapter. The
        // JSON has no createTime field and a blank teacherName.
        adapter.setNewData(new ArrayList<>(List.of(new Gson().fromJson("{\"contractName\":\"BTC\",\"isClosePosition\":1,\"closePrice\":61000,"
                + "\"teacherName\":\"\",\"orderNo\":\"P1\",\"updateTime\":\"2025-01-10 09:00:00\"}", PositionDetailRespVO.class))));
        // The parent's context carries AppTheme so the row inflates with the app's theme
        // attributes; view type 0 is passed directly.
        BaseViewHolder row = adapter.createViewHolder(new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), 0);
        adapter.bindViewHolder(row, 0);
        // The update time appears in unwindtime with slashes in place of dashes, while tvOrderDate
        // stays empty because there is no create time.
        assertEquals("2025/01/10 09:00:00", Follow.text(row.itemView, R.id.unwindtime));
        assertEquals("", Follow.text(row.itemView, com.mix.app.R.id.tvOrderDate));
    }

    @Test
    public void aFollowPositionsLiquidationPriceKeepsItsDecimals() {
        // A delta of 0 demands the exact value, so a field or getter that dropped the fraction
        // would give 61250 and fail.
        assertEquals(61250.5, new Gson().fromJson("{\"liquidationPrice\":61250.5}", UserOrder.class).getLiquidationPrice(), 0);
    }
}
