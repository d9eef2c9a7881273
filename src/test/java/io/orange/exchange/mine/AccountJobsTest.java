/*
 * Robolectric tests of the account flows reached from the Mine hub: log-in with area code and
 * errors, registration and password reset, the gesture lock and the lock screen an expired session
 * opens, log-out, and nickname edits. They drive live activities through the Mine helpers and
 * check both the app's stored state (SharedPreferenceInstance, RxCacheUtil) and the lists the
 * StandIn server records. Server state is shared across tests, so counts are read before an action
 * and compared after. reopenSession in @After reopens the seed user's session a test may have
 * closed.
 */
package io.orange.exchange.mine;

import static io.orange.exchange.mine.Mine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import io.orange.exchange.R;
import io.orange.exchange.mvp.ui.main.MyActivity;
import io.orange.exchange.mvp.ui.mine.GestureLockActivity;
import io.orange.exchange.mvp.ui.mine.LockLoginActivity;
import io.orange.exchange.mvp.ui.mine.LoginActivity;
import io.orange.exchange.mvp.ui.mine.PersonInfoActivity;
import io.orange.exchange.mvp.ui.mine.RegisterActivity;
import io.orange.exchange.mvp.ui.mine.SecurityCenterActivity;
import io.orange.exchange.mvp.ui.mine.SelectedAreaCodeActivity;
import io.orange.exchange.mvp.ui.mine.SetLockActivity;
import io.orange.exchange.mvp.ui.mine.SetPwdActivity;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.SharedPreferenceInstance;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in, register / forgotten password, the lock, log out, the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The app's preference singleton, where the login token, saved account and password, and lock
     * pattern are kept.
     */
    private static SharedPreferenceInstance sp() {
        return SharedPreferenceInstance.Companion.getINSTANCE();
    }

    @After
    public void reopenSession() {
        reopen();
    }

    @Test
    public void logsInWithPasswordAndAreaCodeFromTheMineHub() {
        // Starting logged out makes the hub's rlnew entry open LoginActivity.
        logOut();
        LoginActivity login = tap(hub(), R.id.rlnew);
        // The log-in screen fetching an image code shows that its first requests have reached the
        // server.
        await(() -> state(u -> server().state().list("imageCodes").size()) > 0);
        // area code from the country list
        click(login, R.id.tvAreaCode);
        // The pick Intent is kept so the picker's result can be handed back to login below, since
        // the two activities are opened separately.
        Intent pick = shadowOf(login).getNextStartedActivity();
        SelectedAreaCodeActivity areas = open(pick);
        RecyclerView list = areas.findViewById(R.id.mRecyclerView);
        // The country list loads asynchronously and must reach its 4 entries before row 1 is
        // picked.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        row(list, 1).performClick();
        // This delivers the picker's result code and Intent to login as onActivityResult would get
        // them, which is how +852 reaches tvAreaCode.
        shadowOf(login).receiveResult(pick, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        assertEquals("+852", text(login, R.id.tvAreaCode));
        // an empty field is refused before anything is sent
        click(login, R.id.tvLogin);
        assertEquals(str(R.string.please_input_account), toast());
        // an account the server doesn't know is refused: the app shows why and stays logged out
        pause();
        click(login, R.id.tvSwitchEmail);
        type(login, R.id.etPhoneOrEmail, "someone.else@example.com");
        type(login, R.id.etPwd, "Demo1234");
        click(login, R.id.tvLogin);
        // The exact text comes from the server's error reply, so this shows the app relays it.
        await(() -> "No such account".equals(toast()));
        // Empty login info means no token was stored for the refused account.
        assertEquals("", sp().getLoginInfo());
        assertFalse(login.isFinishing());
        pause();
        click(login, R.id.tvSwitchPhoneNo);
        type(login, R.id.etPhoneOrEmail, "13800000001");
        type(login, R.id.etPwd, "Demo1234");
        click(login, R.id.tvLogin);
        // The seed user's token is read first so the wait compares against what the server issues
        // for this account.
        String token = user().token;
        await(() -> token.equals(sp().getLoginInfo()));
        assertEquals(str(R.string.login_success), toast());
    }

    @Test
    public void registersThenResetsThePassword() {
        logOut();
        LoginActivity login = tap(hub(), R.id.rlnew);
        // The register entry is the right-hand view inside the title bar, so it is found through
        // titleView and not by an id on the activity.
        clickView(login.findViewById(R.id.titleView).findViewById(R.id.llTabBarRightView));
        RegisterActivity register = next(login);
        // The code count is taken before sending so the wait below detects the one new request.
        int codes = state(u -> server().state().list("verifyCodes").size());
        type(register, R.id.etPhoneOrEmail, "13800000009");
        type(register, R.id.etImageCode, "1234");
        click(register, R.id.tvSendCode);
        await(() -> state(u -> server().state().list("verifyCodes").size()) > codes);
        assertFalse(register.findViewById(R.id.tvSendCode).isEnabled()); // the code timer runs
        type(register, R.id.etVerifyCode, "123456");
        pause();
        click(register, R.id.tvNext);
        // With the agreement not ticked, tvNext only shows this toast and starts nothing.
        assertEquals(str(R.string.userinfo_confirm_agree_new), toast());
        click(register, R.id.llAgreement);
        pause();
        click(register, R.id.tvNext);
        SetPwdActivity setPwd = next(register);
        type(setPwd, R.id.etInputPwd, "Secret123");
        type(setPwd, R.id.etSurePwd, "Secret123");
        click(setPwd, R.id.btnSure);
        await(() -> str(R.string.register_success).equals(toast()));
        // the new account logs in
        LoginActivity again = next(setPwd);
        type(again, R.id.etPhoneOrEmail, "13800000009");
        type(again, R.id.etPwd, "Secret123");
        click(again, R.id.tvLogin);
        await(again::isFinishing);
        assertEquals("13800000009", RxCacheUtil.Companion.getInstance().getUserInfo().getMobile());
        // forgotten password: the account typed on the log-in screen goes along
        type(login, R.id.etPhoneOrEmail, "13800000009");
        RegisterActivity forgot = tap(login, R.id.tvForgetPwd);
        assertEquals("13800000009", text(forgot, R.id.etPhoneOrEmail));
        type(forgot, R.id.etImageCode, "1234");
        type(forgot, R.id.etVerifyCode, "123456");
        click(forgot, R.id.tvNext);
        SetPwdActivity reset = next(forgot);
        type(reset, R.id.etInputPwd, "Secret456");
        type(reset, R.id.etSurePwd, "Secret456");
        click(reset, R.id.btnSure);
        await(() -> str(R.string.modify_success).equals(toast()));
        // Index 0 is this reset only if no earlier test recorded one in the same server state.
        assertEquals("13800000009", state(u -> server().state().list("passwordResets").get(0).get("account").getAsString()));
    }

    @Test
    public void setsTheGestureLockAndAnExpiredSessionOpensTheLockScreen() {
        logIn();
        sp().saveLockPwd(""); // no lock yet (it is kept per user across tests)
        SecurityCenterActivity center = tap(hub(), R.id.tvSecureSetting);
        GestureLockActivity gesture = tap(center, R.id.llGesture);
        click(gesture, R.id.switchButton);
        SetLockActivity setLock = next(gesture);
        View pad = setLock.findViewById(R.id.lockView);
        // Cells are numbered 0 to 8 row by row, so 0,1,2,5 is the top row, then the middle of the
        // right column. The first drawing only asks for confirmation.
        draw(pad, 0, 1, 2, 5);
        assertEquals(str(R.string.gesturesPassThirdPartTip7), text(setLock, R.id.tvMessage));
        draw(pad, 0, 1, 2, 5);
        // A second, matching drawing closes the screen and saves the cell digits joined, "0125".
        assertTrue(setLock.isFinishing());
        assertEquals("0125", sp().getLockPwd());
        // the session expires while the account, password and lock are saved: the lock screen opens for that account
        sp().saveLoginAccount("13800000001");
        sp().saveLoginPwd("Demo1234");
        synchronized (server().state()) {
            // Closing the token on the server makes the app's next call with it fail, which is
            // what sends the app to the lock screen.
            server().state().closeSession(user().token);
        }
        hub();
        // started() scans every screen started anywhere in the app, because the hub does not start
        // the lock screen itself.
        LockLoginActivity lock = started(LockLoginActivity.class);
        assertEquals("13800000001", text(lock, R.id.tvNickName));
        // The pattern survives the expiry; it is not cleared along with the session.
        assertEquals("0125", sp().getLockPwd());
        // drawing it would log in with the saved password 3DES-encrypted by DESUtil.encryptDesEdeHex, whose key is
        // not in the code (an empty string): it gives null, which LockLoginActivity.login asserts (!!)
    }

    @Test
    public void logsOutFromTheMineHub() {
        logIn();
        MyActivity hub = hub();
        // The log-out button becomes visible only once the hub has loaded the logged-in user.
        await(() -> hub.findViewById(R.id.btnLoginOut).getVisibility() == View.VISIBLE);
        click(hub, R.id.btnLoginOut);
        await(hub::isFinishing);
        assertEquals("", sp().getLoginInfo());
        // The session is also gone on the server, so log-out reaches it and does not only clear
        // local storage.
        assertFalse(state(u -> server().state().user(u.token) != null));
    }

    @Test
    public void editsTheProfile() {
        logIn();
        try {
            // Two names in turn, so the second pass proves an edit over an earlier edit and not
            // only over the seeded name.
            for (String name : new String[] {"alice", "bob"}) {
                MyActivity hub = hub();
                await(() -> !text(hub, R.id.tvUserinfo).isEmpty());
                PersonInfoActivity person = tap(hub, R.id.tvUserinfo);
                // The edit box is filled from the server profile. The wait ends once it matches
                // the nickname the server holds now.
                await(() -> text(person, R.id.editNickName).equals(state(u -> u.profile.get("nickName").getAsString())));
                type(person, R.id.editNickName, name);
                click(person, R.id.btnSure);
                await(person::isFinishing);
                MyActivity back = hub();
                await(() -> text(back, R.id.tvUserinfo).equals(name));
            }
        } finally {
            synchronized (server().state()) {
                // This restores the seeded nickname, which other tests may read, even when an
                // assertion above fails.
                user().profile.addProperty("nickName", "demo");
            }
        }
    }

    private static void clickView(View v) {
        v.performClick();
        // Running the looper after the click matches what Mine.click does for views found by id.
        idle();
    }
}
