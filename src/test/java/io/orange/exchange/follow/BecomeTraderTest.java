/*
 * Drives the become-trader flow through the app's own screens and checks what the server records.
 * openForm logs the seed user in with a follow account and swaps the server's "kyc" entry for a
 * copy with the given kycLevel and realNameState 2. It then taps from MainActivity's home fragment
 * into the follow-order home and its become-trader button, returning the activity that starts. The
 * first test applies, then asks again while the application is pending. The second shows that a
 * level-1 user is sent to verification instead. closeScreens puts the original "kyc" entry back
 * after each test.
 */
package io.orange.exchange.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.mix.app.server.routes.AccountRoutes;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.module.main.follow.FollowOrderHomeActivity;
import io.orange.exchange.module.main.follow.sub.SubFollowOrderFragment;
import io.orange.exchange.mvp.ui.followorder.ApplyAsTeacherActivity;
import io.orange.exchange.mvp.ui.main.HomeFragmentNew;
import io.orange.exchange.mvp.ui.mine.ApplyTeacherWaitActivity;
import io.orange.exchange.mvp.ui.mine.KycCertifyListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Apply to become a trader from the follow-order home, then the waiting screen. */
@RunWith(RobolectricTestRunner.class)
public class BecomeTraderTest {

    /**
     * The store's "kyc" value before openForm replaced it. Null means there was none, so
     * closeScreens removes the key instead of putting null back.
     */
    private Object keptKyc;
    /**
     * Kept so appliesAndWaitsForReview can tap the become-trader button again after the form has
     * finished.
     */
    private FollowOrderHomeActivity home;

    @After
    public void closeScreens() {
        Screens.close();
        // The lambda must return a value because Follow.state takes a Function, so the remove or
        // put result serves as that value.
        Follow.state(u -> keptKyc == null ? u.store.remove("kyc") : u.store.put("kyc", keptKyc));
    }

    /** The apply form, opened from the follow-order home by the seed user at the KYC level (in progress, passed). */
    private Activity openForm(String kycLevel) {
        Follow.logIn(false, true);
        Follow.state(u -> {
            // Read before the put below overwrites it, so the original can be restored afterwards.
            keptKyc = u.store.get("kyc");
            // Edits go to a Gson deep copy, so the JsonObject that AccountRoutes.kyc returned is
            // left unchanged.
            JsonObject kyc = AccountRoutes.kyc(u).deepCopy();
            kyc.addProperty("kycLevel", kycLevel);
            kyc.addProperty("realNameState", 2);
            return u.store.put("kyc", kyc);
        });
        MainActivity main = Screens.launch(MainActivity.class, null);
        Follow.click(Follow.fragment(main, HomeFragmentNew.class).requireView().findViewById(R.id.btnFollowOrder));
        // Launches whatever activity MainActivity started from the follow-order button.
        home = (FollowOrderHomeActivity) Follow.follow(main);
        Follow.click(Follow.fragment(home, SubFollowOrderFragment.class).requireView().findViewById(R.id.tv_become_trader));
        // Not cast, because the second test expects the verification prompt rather than a ready
        // form.
        return Follow.follow(home);
    }

    @Test
    public void appliesAndWaitsForReview() {
        Activity form = openForm("KYC_LEVEL_2");

        // the seed user meets all three criteria: the form lets them apply
        assertTrue(form instanceof ApplyAsTeacherActivity);
        // The trade count the form loads for the seed user.
        assertEquals("12", Follow.text(form.getWindow().getDecorView(), R.id.tradecount));
        assertTrue(form.findViewById(R.id.btnSure).isEnabled());
        Follow.click(form.findViewById(R.id.btnSure));
        Follow.click(Follow.shown(R.id.tvSure));
        assertTrue(Follow.follow(form) instanceof ApplyTeacherWaitActivity);
        // Waiting for the form to finish makes sure the apply request has completed before the
        // store is read.
        StandIn.waitFor(form::isFinishing, 15000);
        // The value the server keeps under follow:apply once the application is submitted.
        assertEquals("3", Follow.state(u -> u.store.get("follow:apply")));

        // asking again while under review opens the waiting screen straight away
        Follow.click(Follow.fragment(home, SubFollowOrderFragment.class).requireView().findViewById(R.id.tv_become_trader));
        assertTrue(Follow.follow(home) instanceof ApplyTeacherWaitActivity);
    }

    @Test
    public void anUnverifiedUserIsAskedToVerifyInsteadOfApplying() {
        // At level 1 the form still opens; only pressing its confirm button raises the prompt.
        Activity form = openForm("KYC_LEVEL_1");
        Follow.click(form.findViewById(R.id.btnSure));
        // A one-element array lets the polling lambda hand back the dialog it found.
        Dialog[] prompt = new Dialog[1];
        StandIn.waitFor(() -> (prompt[0] = ShadowDialog.getLatestDialog()) != null
                && Follow.texts(prompt[0].getWindow().getDecorView()).contains(form.getString(R.string.not_kyc_yet)), 10000);
        Follow.click(prompt[0].findViewById(R.id.tvSure));
        assertTrue(Follow.follow(form) instanceof KycCertifyListActivity);
        // No application is recorded when the user is sent to verify instead.
        assertNull(Follow.state(u -> u.store.get("follow:apply")));
    }
}
