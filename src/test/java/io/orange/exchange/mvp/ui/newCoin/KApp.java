package io.orange.exchange.mvp.ui.newCoin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnedor.common.data.persistence.database.user.UserInfo;
import com.mix.app.server.State;
import com.mix.app.server.UserState;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.SharedPreferenceInstance;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowToast;

/**
 * Test support for the new-coin and rewards screens: the app logged in with the stand-in's seed session (where LoginActivity keeps
 * the token and the user's basic info), their server state set back to its seed, and screen helpers.
 */
public final class KApp {
    public static final String TOKEN = "standin-token-10001";

    private KApp() {
    }

    /** Resets the new-coin and rewards state on the server, logs in and opens MainActivity (home tab). */
    public static MainActivity main() {
        State s = StandIn.pointApp().state();
        synchronized (s) {
            for (String key : List.of("launchpad", "preMarketCoins", "preMarketOrders", "goods")) s.shared.remove(key);
            for (String key : List.of("launchpad", "rewards", "redPackets")) user().store.remove(key);
            user().add("spot", "USDT", new BigDecimal("5000").subtract(user().balance("spot", "USDT"))); // the seed's spot USDT
        }
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication()); // toasts and SPUtils of this test's app
        SharedPreferenceInstance.Companion.getINSTANCE().saveLoginInfo(TOKEN);
        UserInfo info = new UserInfo();
        info.setUserId("10001");
        info.setMobile("13800000001");
        info.setMobileAuth(true);
        info.setTransPassState(true);
        RxCacheUtil.Companion.getInstance().saveUserInfo(info);
        return Screens.launch(MainActivity.class, null);
    }

    public static UserState user() {
        return StandIn.server().state().user(TOKEN);
    }

    public static BigDecimal balance(String account) {
        synchronized (StandIn.server().state()) {
            return user().balance(account, "USDT");
        }
    }

    /** Taps the view after the 300 ms the app's fast-click guard waits for. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(550));
        pause(); // fast-click guards and throttles read the wall clock
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Launches the activity the given one started last, as the system would. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) throw new AssertionError("no activity started");
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Screens.launch(type, intent);
    }

    /** The shown rows of a list: the texts of each row joined by " | ". */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            int type = list.getAdapter().getItemViewType(list.getChildAdapterPosition(child));
            if (type >= 0 && type < 0x100) rows.add(String.join(" | ", texts(child)));
        }
        return rows;
    }

    /** The texts of the shown TextViews under the view, in tree order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) texts.addAll(texts(g.getChildAt(i)));
        return texts;
    }

    /** The new-coin screen, opened with the home page's new-coin button. */
    public static Activity newCoin(MainActivity main) throws ClassNotFoundException {
        click(main.findViewById(R.id.btnNewCoin));
        return follow(main);
    }

    /** The Mine hub, opened as MainActivity.openMine() opens it. */
    public static Activity hub(MainActivity main) throws ClassNotFoundException {
        main.openMine();
        return follow(main);
    }

    /** Opens the screen the Intent names, as the system would. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Screens.launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The root view of the activity's fragment (at any depth) of the given class. */
    public static View fragment(Activity a, Class<?> type) {
        Fragment f = find(((FragmentActivity) a).getSupportFragmentManager(), type);
        if (f == null) throw new AssertionError("no " + type.getSimpleName());
        return f.requireView();
    }

    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment in = find(f.getChildFragmentManager(), type);
            if (in != null) return in;
        }
        return null;
    }

    /** Waits for a shown view of the given class (an XPopup joins the decor view) under root. */
    public static View await(View root, Class<?> type) {
        View[] found = new View[1];
        StandIn.waitFor(() -> (found[0] = ofClass(root, type)) != null, 10_000);
        return found[0];
    }

    private static View ofClass(View v, Class<?> type) {
        if (!v.isShown()) return null;
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = ofClass(g.getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the view (looked up afresh: a list may rebind its rows) until a view with the id shows in some window; returns that view. */
    public static View tapUntilShown(java.util.function.Supplier<View> view, int id) {
        for (int i = 0; i < 4; i++) {
            click(view.get());
            try {
                StandIn.waitFor(() -> Screens.shownInWindows(id) != null, 3000);
                break;
            } catch (AssertionError retry) {
                // the tap came while the list was rebinding its rows
            }
        }
        return inWindows(id);
    }

    /** Waits for a shown view with the id in any window of the app (QuickPopups have their own window). */
    public static View inWindows(int id) {
        View[] found = new View[1];
        try {
            StandIn.waitFor(() -> (found[0] = Screens.shownInWindows(id)) != null, 10_000);
        } catch (AssertionError e) {
            throw new AssertionError("windows: " + windows() + ", toast: \"" + toast() + "\"", e);
        }
        return found[0];
    }

    private static List<String> windows() {
        List<String> all = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object wmg = global.getMethod("getInstance").invoke(null);
            for (String n : (String[]) global.getMethod("getViewRootNames").invoke(wmg)) {
                View root = (View) global.getMethod("getRootView", String.class).invoke(wmg, n);
                all.add(n.replaceAll(".*/(.*)/.*", "$1") + " shown=" + root.isShown() + " " + allTexts(root));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return all;
    }

    /** The text of the latest toast (ToastUtils shows it in its own view), "" if none. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        return t.getView() == null ? "" : String.join(" ", allTexts(t.getView()));
    }

    private static List<String> allTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) texts.addAll(allTexts(g.getChildAt(i)));
        return texts;
    }

    public static String str(int id, Object... args) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Lets real time pass, so a button guarded by the wall clock (fast-click guards, throttleFirst) takes the next tap. */
    public static void pause() {
        long end = System.nanoTime() + 520_000_000L;
        StandIn.waitFor(() -> System.nanoTime() > end, 5000);
    }

    /** Waits until the list shows n rows; on failure tells the rows and the last toast. */
    public static void waitRows(RecyclerView list, int n) {
        try {
            StandIn.waitFor(() -> rows(list).size() == n, 20_000);
        } catch (AssertionError e) {
            throw new AssertionError("rows: " + rows(list) + " of " + (list.getAdapter() == null ? "none" : list.getAdapter().getItemCount())
                    + ", shown " + list.isShown() + " " + list.getWidth() + "x" + list.getHeight() + ", toast: \"" + toast() + "\"", e);
        }
    }

    /** Waits until the text of the view with the id passes the check; on failure tells the text and the last toast. */
    public static void waitText(Activity a, int id, java.util.function.Predicate<String> ok) {
        try {
            StandIn.waitFor(() -> ok.test(text(a, id)), 20_000);
        } catch (AssertionError e) {
            throw new AssertionError("text: \"" + text(a, id) + "\", toast: \"" + toast() + "\"", e);
        }
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
