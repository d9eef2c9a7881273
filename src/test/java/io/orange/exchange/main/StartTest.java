/*
 * Robolectric tests of app start: the splash screen's timed hand-off to the guide or the main
 * screen, the first-install flag in SPUtils, and the activity popup on MainActivity. The splash
 * tests move the main looper's clock with idleFor to cross the splash delay, then follow started
 * Intents with Screens.follow. The popup test edits the StandIn server's seeded state under its
 * lock and restores it in a finally block, because that state outlives each test.
 */
package io.orange.exchange.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.mix.app.server.Json;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.mvp.ui.main.HomeFragmentNew;
import io.orange.exchange.mvp.ui.main.MyActivity;
import io.orange.exchange.mvp.ui.guide.GuideActivity;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.VersionCheckUtil;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: MyApplication boots, the splash waits 1.5 s, the guide shows once, then the main screen and its activity popup. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void close() {
        Screens.close();
    }


    @Test
    public void firstInstallShowsTheGuideThenTheMainScreen() throws Exception {
        StandIn.pointApp();
        SPUtils.getInstance().put("is_first_install", true); // SPUtils keeps its values across tests
        Activity splash = Screens.splash();
        // 1400 ms is short of the 1.5 s splash delay, so no screen may have started yet. The next
        // 200 ms carries the clock to 1600 ms, past the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Activity guide = Screens.follow(splash);
        assertTrue(guide instanceof GuideActivity);
        // The splash finishes itself and clears is_first_install. The flag is read with a default
        // of true, so a missing key would also fail the check; clearing it is what keeps the guide
        // to a single showing.
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("is_first_install", true));

        // tvSkip leaves the guide straight for the main screen.
        guide.findViewById(R.id.tvSkip).performClick();
        Activity main = Screens.follow(guide);
        assertTrue(main instanceof MainActivity);
        // isShown requires each tab button and all its parents to be visible, so this checks that
        // the whole bottom bar rendered.
        for (int id : new int[]{R.id.rbHome, R.id.rbMarket, R.id.rbContract, R.id.rbFollowOrder, R.id.rbAssets}) {
            assertTrue(main.findViewById(id).isShown());
        }
    }

    @Test
    public void activityPopupDeepLinksIntoTheMineHub() throws Exception {
        // The seeded activities array is the list the server returns for the popup. One entry is
        // appended here, and the last entry is removed again in finally.
        JsonArray activities = StandIn.server().state().seed.getAsJsonArray("activities");
        synchronized (StandIn.server().state()) {
            // The htmlUrl value "me" is what the tap must turn into a start of MyActivity.
            activities.add(Json.obj("id", "77", "activityName", "Sign-in week", "imageUrl", "",
                    "disableHours", 1, "disableTime", 3600, "htmlUrl", "me"));
        }
        // an update popup an earlier screen left showing keeps MainActivity.onResume from asking for activities
        Field upgrade = VersionCheckUtil.class.getDeclaredField("upgradePopup");
        upgrade.setAccessible(true);
        // The field is cleared on the shared singleton, which lives across screens and tests in
        // the same JVM.
        upgrade.set(VersionCheckUtil.Companion.getSharedInstance(), null);
        // The count is taken before the tap, so the assertions below check exactly one new click
        // whatever earlier tests recorded.
        int clicks = StandIn.server().state().list("activityClicks").size();
        try {
            MainActivity main = Screens.main(true);
            // iv_active appears in the view tree only once the popup has been built from the
            // server's reply.
            StandIn.waitFor(() -> main.findViewById(R.id.iv_active) != null, 20_000);
            Screens.click(main.findViewById(R.id.iv_active));
            StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 20_000);
            assertEquals(MyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(clicks + 1, StandIn.server().state().list("activityClicks").size()); // the click was counted
            assertEquals("77", Json.str(StandIn.server().state().list("activityClicks").get(clicks), "activityId", null)); // for the activity tapped
        } finally {
            synchronized (StandIn.server().state()) {
                // This undoes the add above by position, which holds as long as nothing else
                // appended to the array in between.
                activities.remove(activities.size() - 1);
            }
        }
    }

    @Test
    public void laterStartsGoStraightToTheMainScreen() throws Exception {
        StandIn.pointApp();
        RxCacheUtil.Companion.getInstance().setToken(""); // logged out
        SPUtils.getInstance().put("is_first_install", false);
        Activity splash = Screens.splash();
        // 1600 ms crosses the 1.5 s splash delay in one step, since the guide branch is off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Activity main = Screens.follow(splash);
        assertTrue(main instanceof MainActivity);
        // logged out, the user stays on the main screen once its tabs have loaded: nothing sends them to log in
        RecyclerView hot = Screens.fragment((MainActivity) main, HomeFragmentNew.class).requireView().findViewById(R.id.rvCoinPrice);
        StandIn.waitFor(() -> !Screens.rows(hot).isEmpty(), 20_000);
        // A fixed two-second real-time window after the home list fills gives any delayed redirect
        // time to fire before the check below.
        long settled = System.currentTimeMillis() + 2000;
        StandIn.waitFor(() -> System.currentTimeMillis() > settled, 20_000);
        // peek leaves the queue as it is. null means the main screen started no other screen.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
