/*
 * Robolectric tests of the account rules under the Mine screens: the email and password checks of
 * RegexMatcher, the code-sending countdown button, how login data is stored and dropped on
 * log-out, the gesture lock's refusals and the red-packet total. Each test sets up its own login
 * and saved values through the statically imported Mine helpers. It then reads the result back
 * from views, the stored preferences or the next started activity.
 */
package io.orange.exchange.mine;

import static io.orange.exchange.mine.Mine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import com.blankj.utilcode.util.SPUtils;
import com.jalnedor.common.view.CountDownTextView;

import io.orange.exchange.R;
import io.orange.exchange.mvp.ui.mine.LockLoginActivity;
import io.orange.exchange.mvp.ui.mine.LoginActivity;
import io.orange.exchange.mvp.ui.mine.LuckyMoneyActivity;
import io.orange.exchange.mvp.ui.mine.SettingActivity;
import io.orange.exchange.mvp.utils.RegexMatcher;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.SharedPreferenceInstance;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The input rules and stored-login rules the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {

    /**
     * Shorthand for the shared preference store that the stored-login tests write through and read
     * back.
     */
    private static SharedPreferenceInstance sp() {
        return SharedPreferenceInstance.Companion.getINSTANCE();
    }

    @Test
    public void inputRules() {
        // Each rejected case breaks one rule: no dot in the domain, no @, digits only, letters
        // only, three characters, seventeen characters; the eight-character Demo1234 falls inside
        // the accepted length.
        RegexMatcher r = RegexMatcher.INSTANCE;
        assertTrue(r.isEmail("demo@example.com"));
        assertFalse(r.isEmail("demo@example"));
        assertFalse(r.isEmail("demo.example.com"));
        assertTrue(r.isValidPassword("Demo1234"));
        assertFalse(r.isValidPassword("12345678"));
        assertFalse(r.isValidPassword("abcdefgh"));
        assertFalse(r.isValidPassword("Ab1"));
        assertFalse(r.isValidPassword("Abcdefgh123456789"));
        assertTrue(r.acceptsPhone("13800000001")); // phone numbers are not checked by the app
    }

    @Test
    public void theCodeTimerRunsTwoMinutesAndResets() {
        CountDownTextView send = new CountDownTextView(RuntimeEnvironment.getApplication());
        send.startTimer();
        // One simulated second into a count of about 120, the disabled button must read re_send1
        // followed by 118 or 119 seconds in brackets, so the tick may land either side.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().matches(str(R.string.re_send1) + "\\(11[89]s\\)"));
        // Another 120 seconds runs past the end of the count, after which the button is enabled
        // and shows the plain re_send label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertTrue(send.isEnabled());
        assertEquals(str(R.string.re_send), send.getText().toString());
        send.startTimer();
        // resetTimer ends a running count at once and re-enables the button without waiting.
        send.resetTimer();
        assertTrue(send.isEnabled());
    }

    @Test
    public void storedLoginIsKeptEncryptedAndClearedOnLogout() {
        logIn();
        assertTrue(RxCacheUtil.Companion.getInstance().isLoggedIn());
        sp().saveLoginAccount("13800000001");
        sp().saveLoginPwd("Demo1234");
        sp().saveLockPwd("0125");
        assertEquals("13800000001", sp().getLoginAccount());
        assertEquals("Demo1234", sp().getLoginPwd());
        // Every stored value is turned to text, and none may hold the plain password or equal the
        // plain lock code, while the getters above still return the plain values.
        for (String v : SPUtils.getInstance().getAll().values().stream().map(String::valueOf).toList()) {
            assertFalse(v.contains("Demo1234") || v.equals("0125"));
        }
        // Logging out clears the login info but, as the redirect below expects, keeps the saved
        // account, password and lock.
        logOut();
        assertFalse(RxCacheUtil.Companion.getInstance().isLoggedIn());
        assertEquals("", sp().getLoginInfo());
        // logged out with a saved account, password and lock: the lock screen takes the log-in
        SettingActivity any = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        any.redirectIfNotLoggedIn();
        Intent next = shadowOf(any).getNextStartedActivity();
        assertEquals(LockLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theLockRefusesShortAndWrongPatterns() {
        logIn();
        sp().saveLoginAccount("13800000001");
        sp().saveLoginPwd("Demo1234");
        sp().saveLockPwd("0125");
        LockLoginActivity lock = open(new Intent(RuntimeEnvironment.getApplication(), LockLoginActivity.class));
        // A two-point pattern is too short and gets the tip instead of a password check.
        draw(lock.findViewById(R.id.lockView), 0, 1);
        assertEquals(str(R.string.gesturesPassThirdPartTip6), text(lock, R.id.tvMessage));
        // A four-point pattern that differs from the saved one gives the password error and leaves
        // the lock screen open.
        draw(lock.findViewById(R.id.lockView), 0, 3, 6, 7);
        assertEquals(str(R.string.Password_error), text(lock, R.id.tvMessage));
        assertFalse(lock.isFinishing());
        LoginActivity login = tap(lock, R.id.tvAccountLogin);
        assertNotEquals(null, login);
    }

    @Test
    public void theRedPacketTotalIsShownAtUsdtPrecision() {
        logIn();
        LuckyMoneyActivity lucky = open(new Intent(RuntimeEnvironment.getApplication(), LuckyMoneyActivity.class));
        click(lucky, R.id.changelktype); // normal packets: the total is amount times count
        type(lucky, R.id.etamouts, "3");
        type(lucky, R.id.tvusdtamout, "0.1");
        // Three packets of 0.1 must total 0.3; a plain double product would print
        // 0.30000000000000004.
        assertEquals("0.3", text(lucky, R.id.tvfinalusdt1));
    }
}
