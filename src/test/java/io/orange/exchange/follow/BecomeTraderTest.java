package io.orange.exchange.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.module.main.follow.FollowOrderHomeActivity;
import io.orange.exchange.module.main.follow.sub.SubFollowOrderFragment;
import io.orange.exchange.mvp.ui.followorder.ApplyAsTeacherActivity;
import io.orange.exchange.mvp.ui.main.HomeFragmentNew;
import io.orange.exchange.mvp.ui.mine.ApplyTeacherWaitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Apply to become a trader from the follow-order home, then the waiting screen. */
@RunWith(RobolectricTestRunner.class)
public class BecomeTraderTest {

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void appliesAndWaitsForReview() {
        Follow.logIn(false, true);
        MainActivity main = Screens.launch(MainActivity.class, null);
        Follow.click(Follow.fragment(main, HomeFragmentNew.class).requireView().findViewById(R.id.btnFollowOrder));
        FollowOrderHomeActivity home = (FollowOrderHomeActivity) Follow.follow(main);
        Follow.click(Follow.fragment(home, SubFollowOrderFragment.class).requireView().findViewById(R.id.tv_become_trader));

        // the seed user meets all three criteria: the form lets them apply
        Activity form = Follow.follow(home);
        assertTrue(form instanceof ApplyAsTeacherActivity);
        assertEquals("12", Follow.text(form.getWindow().getDecorView(), R.id.tradecount));
        assertTrue(form.findViewById(R.id.btnSure).isEnabled());
        Follow.click(form.findViewById(R.id.btnSure));
        Follow.click(Follow.shown(R.id.tvSure));
        assertTrue(Follow.follow(form) instanceof ApplyTeacherWaitActivity);
        StandIn.waitFor(form::isFinishing, 15000);
        assertEquals("3", Follow.state(u -> u.store.get("follow:apply")));

        // asking again while under review opens the waiting screen straight away
        Follow.click(Follow.fragment(home, SubFollowOrderFragment.class).requireView().findViewById(R.id.tv_become_trader));
        assertTrue(Follow.follow(home) instanceof ApplyTeacherWaitActivity);
    }
}
