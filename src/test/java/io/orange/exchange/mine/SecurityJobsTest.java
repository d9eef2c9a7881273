/*
 * Robolectric tests of the security jobs behind the Mine hub's security entry: setting the fund
 * password, changing the login password, changing the phone, binding an email, and binding,
 * unbinding and asking to reset the Google authenticator. Each test logs in and walks the screens
 * through the Mine helpers. It then reads the server's per-user state to confirm what was saved.
 * The tests change the user's phone, email and mail flag, so an @After step reopens the session
 * and writes those values back, letting the tests run in any order.
 */
package io.orange.exchange.mine;

import static io.orange.exchange.mine.Mine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import io.orange.exchange.R;
import io.orange.exchange.main.Screens;
import io.orange.exchange.mvp.ui.main.MyActivity;
import io.orange.exchange.mvp.ui.mine.BindEmailActivity;
import io.orange.exchange.mvp.ui.mine.BindPhoneActivity;
import io.orange.exchange.mvp.ui.mine.GoogleVertifyActivity;
import io.orange.exchange.mvp.ui.mine.IdentifyWaitKycOneActivity;
import io.orange.exchange.mvp.ui.mine.ModifyPwdActivity;
import io.orange.exchange.mvp.ui.mine.SecurityCenterActivity;
import io.orange.exchange.mvp.ui.mine.TransPwdActivity;
import io.orange.exchange.mvp.ui.mine.UnbindGoogleActiviity;
import io.orange.exchange.mvp.ui.otc.ResetGoogleActivity;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.SharedPreferenceInstance;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The security settings, from the Mine hub's security entry. */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest {

    /**
     * Every test reaches the security screens this way, so each gets a fresh hub and security
     * screen.
     */
    private static SecurityCenterActivity settings() {
        MyActivity hub = hub();
        return tap(hub, R.id.tvSecureSetting);
    }

    @After
    public void reopenSession() {
        reopen();
        // Server state is edited only while holding its state object, the lock that every edit in
        // these tests takes.
        synchronized (server().state()) {
            user().profile.addProperty("mobile", "13800000001");
            user().profile.addProperty("email", "demo@example.com");
            user().profile.addProperty("mailAuth", true);
        }
    }

    @Test
    public void changesTheFundAndLoginPasswords() {
        logIn();
        SecurityCenterActivity settings = settings();
        TransPwdActivity trans = tap(settings, R.id.llTrans);
        type(trans, R.id.etImageCode, "1234");
        click(trans, R.id.tvSendCode);
        type(trans, R.id.etTransPwd, "246810");
        type(trans, R.id.etConfirmPwd, "246810");
        type(trans, R.id.etPhoneCode, "123456");
        click(trans, R.id.btnSure);
        await(trans::isFinishing);
        // Success shows in two places: the fund-password screen finishes, and the server's profile
        // marks the fund password as set.
        assertTrue(state(u -> u.profile.get("transPassState").getAsBoolean()));

        ModifyPwdActivity modify = tap(settings, R.id.llLogin);
        // The checks come in a fixed order, one toast per tap: an empty old password, then a new
        // password that fails the format rule, then a confirmation one character off (Stronger99
        // against Stronger98).
        click(modify, R.id.btnSure);
        assertEquals(str(R.string.please_input_old_pwd), toast());
        type(modify, R.id.etOldPwd, "Demo1234");
        type(modify, R.id.etNewPwd, "weak");
        type(modify, R.id.etConfirmPwd, "weak");
        pause();
        click(modify, R.id.btnSure);
        assertEquals(str(R.string.please_input_pwd_hint), toast());
        type(modify, R.id.etNewPwd, "Stronger99");
        type(modify, R.id.etConfirmPwd, "Stronger98");
        pause();
        click(modify, R.id.btnSure);
        assertEquals(str(R.string.please_input_pwd_same), toast());
        type(modify, R.id.etConfirmPwd, "Stronger99");
        pause();
        click(modify, R.id.btnSure);
        await(modify::isFinishing);
        // Exactly one change reaches the server after four taps, so none of the three refused taps
        // may record a change.
        assertEquals(1, (int) state(u -> u.list("passwordChanges").size()));
        assertEquals("", SharedPreferenceInstance.Companion.getINSTANCE().getLoginInfo()); // logged out to log in again
    }

    @Test
    public void changesThePhoneAndBindsAnEmail() {
        logIn();
        BindPhoneActivity phone = tap(settings(), R.id.llPhone);
        type(phone, R.id.etPhoneOrEmail, "13800000001");
        type(phone, R.id.etPhoneCode, "123456");
        click(phone, R.id.btnSure); // checks the old phone, then asks for the new one
        // The same screen is reused for the new number, and the label switching to new_phone marks
        // the second step.
        await(() -> text(phone, R.id.tvNewPhone).equals(str(R.string.new_phone)));
        type(phone, R.id.etPhoneOrEmail, "13800000002");
        type(phone, R.id.etPhoneCode, "654321");
        pause();
        click(phone, R.id.btnSure);
        await(phone::isFinishing);
        MyActivity hub = hub(); // reloads the user
        // The hub reloads the user in the background, so the test waits for the cached user to
        // hold the new number before reading the security screen.
        await(() -> "13800000002".equals(RxCacheUtil.Companion.getInstance().getUserInfo().getMobile()));
        // The number is shown masked with the first three and last four digits kept: 13800000002
        // becomes 138****0002.
        assertEquals("138****0002", text(tap(hub, R.id.tvSecureSetting), R.id.tvBindPhone));
        Screens.close(); // the user leaves these screens, and a reload of theirs still running goes with them
        // an account without email binds one
        synchronized (server().state()) {
            user().profile.addProperty("email", "");
            user().profile.addProperty("mailAuth", false);
        }
        // the hub's reload brings the user without email
        MyActivity fresh = hub();
        await(() -> "".equals(RxCacheUtil.Companion.getInstance().getUserInfo().getEmail()));
        BindEmailActivity email = tap(tap(fresh, R.id.tvSecureSetting), R.id.llEmail);
        type(email, R.id.etPhoneOrEmail, "new@example.com");
        type(email, R.id.etEmailCode, "111111");
        click(email, R.id.btnSure);
        // An email code alone is refused: binding also needs a phone code, and the toast asks for
        // it.
        assertEquals(str(R.string.please_input_phone_code), toast());
        type(email, R.id.etPhoneCode, "222222");
        pause();
        click(email, R.id.btnSure);
        await(email::isFinishing);
        assertEquals("new@example.com", state(u -> u.profile.get("email").getAsString()));
    }

    @Test
    public void bindsUnbindsAndAsksToResetTheGoogleAuthenticator() throws Exception {
        logIn();
        GoogleVertifyActivity google = tap(settings(), R.id.llGoogle);
        // The bind is attempted only once the screen shows the secret that the server holds for
        // this user.
        await(() -> text(google, R.id.tvSign).equals(state(u -> u.settings.get("googleSecret"))));
        type(google, R.id.etGoogleCode, "123456");
        type(google, R.id.etPhoneCode, "654321");
        click(google, R.id.btnBind);
        await(google::isFinishing);
        assertTrue(state(u -> u.profile.get("googleSecretAuth").getAsBoolean()));

        GoogleVertifyActivity bound = tap(settings(), R.id.llGoogle);
        // checkStatus is read by reflection; the test waits until the bound screen has set it
        // before tapping unbind.
        await(() -> ReflectionHelpers.getField(bound, "checkStatus") != null);
        UnbindGoogleActiviity unbind = tap(bound, R.id.rlunbind);
        type(unbind, R.id.etGoogleCode, "123456");
        type(unbind, R.id.etPhoneCode, "654321");
        click(unbind, R.id.btnUnbind);
        await(unbind::isFinishing);
        assertFalse(state(u -> u.profile.get("googleSecretAuth").getAsBoolean()));

        pause();
        // The reset request starts from the bound screen, still open after the unbind screen
        // finished.
        ResetGoogleActivity reset = tap(bound, R.id.reset);
        await(() -> !text(reset, R.id.tvSign).equals("--") && !text(reset, R.id.tvSign).isEmpty());
        type(reset, R.id.etGoogleCode, "123456");
        type(reset, R.id.etPhoneCode, "654321");
        click(reset, R.id.btnBind);
        // Submitting without the holding-ID photo is refused with upphoto_first.
        assertEquals(str(R.string.upphoto_first), toast());
        // Permissions are granted and the album prepared before the photo slot is tapped, so the
        // pick that follows has an image to return.
        grantAll();
        album();
        click(reset, R.id.ivandcard);
        pickFromAlbum("holding-id");
        pause();
        click(reset, R.id.btnBind);
        await(reset::isFinishing);
        // A successful request closes the reset screen and opens the review-wait screen, and the
        // server keeps the request with checkStatus 0.
        Activity wait = next(reset);
        assertTrue(wait instanceof IdentifyWaitKycOneActivity);
        assertEquals(0, (int) state(u -> ((com.google.gson.JsonObject) u.store.get("googleReset")).get("checkStatus").getAsInt()));
    }
}
