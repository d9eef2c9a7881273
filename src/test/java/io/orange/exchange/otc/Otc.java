package io.orange.exchange.otc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnedor.common.data.persistence.database.user.UserInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.mix.app.server.Json;
import com.mix.app.server.State;
import com.mix.app.server.UserState;
import com.mix.app.server.routes.AccountRoutes;

import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.SharedPreferenceInstance;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * OTC test support: the stand-in's OTC state set back to its seed, the seed user logged in where LoginActivity
 * keeps the session, screens opened as the app opens them, views found in any window (QuickPopups have their own).
 */
final class Otc {
    static final String TOKEN = "standin-token-10001";

    private Otc() {
    }

    /** Resets the OTC state, logs the seed user in at the KYC level, with otcUsdt in its OTC account. */
    static void logIn(String kycLevel, String otcUsdt) {
        State s = StandIn.pointApp().state();
        UserInfo info;
        synchronized (s) {
            for (String key : List.of("otcSeeded", "otcAds", "otcAdsOff", "otcOrders", "otcFiles")) s.shared.remove(key);
            UserState u = s.seedUser();
            s.openSession(u);
            for (String key : List.of("otcPayments", "otcQuickOrders", "otcCancels", "otcAppeals", "frozen:otc")) u.store.remove(key);
            u.balances.get("otc").put("USDT", new BigDecimal(otcUsdt));
            u.profile.addProperty("transPassState", true);
            JsonObject kyc = AccountRoutes.kyc(u);
            kyc.addProperty("kycLevel", kycLevel);
            kyc.addProperty("realNameState", 2);
            info = new Gson().fromJson(u.profile, UserInfo.class);
        }
        // blankj's Utils keeps the first Application of the JVM (ToastUtils, SpUtil): point it at this test's.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        SmartSpUtil.saveTestAccountType(false);
        SharedPreferenceInstance.Companion.getINSTANCE().saveLoginInfo(TOKEN);
        RxCacheUtil.Companion.getInstance().saveUserInfo(info);
    }

    /** Reads or changes the stand-in's state under its lock. */
    static <T> T state(Function<State, T> action) {
        State s = StandIn.server().state();
        synchronized (s) {
            return action.apply(s);
        }
    }

    static UserState user(State s) {
        return s.user(TOKEN);
    }

    /** Adds an enabled payment method of the type to the seed user, as OtcPaySettingActivity would. */
    static void addPayment(String type) {
        state(s -> user(s).list("otcPayments").add(Json.obj("id", "P" + type, "customerId", "10001", "paymentType", type,
                "currency", "CNY", "account", "acct-" + type, "realName", "Demo", "name", "Demo", "bankName", "Merchants Bank",
                "bankAddress", "", "banckAddr", "", "fileName", "", "qrcode", null, "enable", true, "openleft", false)));
    }

    /** The newest OTC order of the stand-in (a copy). */
    static JsonObject newestOrder() {
        return state(s -> {
            List<JsonObject> orders = s.list("otcOrders");
            return orders.isEmpty() ? null : orders.get(orders.size() - 1).deepCopy();
        });
    }

    /** Opens the C2C trade screen as the app does: Main's spot tab, its C2C button (KYC gate, socket subscriptions). */
    static io.orange.exchange.mvp.ui.otc.OtcTradeActivity openTrade() {
        io.orange.exchange.module.main.MainActivity main = open(io.orange.exchange.module.main.MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), io.orange.exchange.module.main.MainActivity.class));
        click(main.findViewById(io.orange.exchange.R.id.rbFollowOrder));
        Fragment spot = fragment(main, io.orange.exchange.module.main.stopGoods.SpotGoodsFragment.class);
        click(spot.getView().findViewById(io.orange.exchange.R.id.btnC2C));
        return (io.orange.exchange.mvp.ui.otc.OtcTradeActivity) follow(main);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent);
        opened.add(c);
        return c.setup().get();
    }

    private static final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    /**
     * Destroys the screens a test opened, as leaving them does: each unsubscribes from the app's static RxBus
     * in BoxExActivity.onDestroy (else a later test's bus events reach them, e.g. OtcTradeActivity's deal popup).
     */
    static void closeAll() {
        // their popups' windows too (a stale deal popup would be found first by shown() in the next test)
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object wmg = global.getMethod("getInstance").invoke(null);
            for (String name : (String[]) global.getMethod("getViewRootNames").invoke(wmg)) {
                View root = (View) global.getMethod("getRootView", String.class).invoke(wmg, name);
                if (root != null && opened.stream().anyMatch(c -> owns(c.get(), root.getContext()))) {
                    global.getMethod("removeView", View.class, boolean.class).invoke(wmg, root, true);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // nothing left to remove
        }
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that can't go through its lifecycle any more: drop its subscriptions as onDestroy does
                com.blankj.rxbus.RxBus.getDefault().unregister(opened.get(i).get());
            }
        }
        opened.clear();
    }

    /** Launches the activity the given one (or the app) started last, as the system would. */
    static Activity follow(Activity from) {
        Intent[] intent = new Intent[1];
        StandIn.waitFor(() -> {
            intent[0] = shadowOf(from).getNextStartedActivity();
            if (intent[0] == null) intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return intent[0] != null;
        }, 10000);
        try {
            Class<? extends Activity> type = Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class);
            return open(type, intent[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Wall-clock time of the last tap per view id (the app's guards keep theirs in statics, across tests). */
    private static final java.util.Map<Integer, Long> lastTap = new java.util.HashMap<>();

    /**
     * Taps the view once the app's click guards let it through: looper-time ones (300-500 ms) and wall-clock ones
     * (ClickUtil 1000 ms per view id, OnPreventFastClickListener 300 ms, RxView throttleFirst 500 ms).
     */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        long wait = 1050 - (System.currentTimeMillis() - lastTap.getOrDefault(view.getId(), 0L));
        if (wait > 0) sleep(wait);
        lastTap.put(view.getId(), System.currentTimeMillis());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String text(View root, int id) {
        CharSequence t = ((TextView) root.findViewById(id)).getText();
        return t == null ? "" : t.toString();
    }

    /** Waits for a fragment of the type under the activity (two levels of child managers). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        StandIn.waitFor(() -> (found[0] = find(activity.getSupportFragmentManager().getFragments(), type)) != null
                && ((Fragment) found[0]).getView() != null, 15000);
        return (T) found[0];
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return f;
            if (!f.isAdded()) continue;
            Fragment inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static boolean owns(Activity activity, android.content.Context context) {
        while (context instanceof android.content.ContextWrapper w && context != activity) context = w.getBaseContext();
        return context == activity;
    }

    /** Waits for a shown view with the id in any window of the app (QuickPopups have their own window). */
    static View shown(int id) {
        View[] v = new View[1];
        StandIn.waitFor(() -> (v[0] = Screens.shownInWindows(id)) != null, 10000);
        return v[0];
    }

    /** The texts of each shown row of a list, joined by " | ". */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(String.join(" | ", texts(list.getChildAt(i))));
        return rows;
    }

    /** Waits until the list's rows meet the condition; a failure tells the rows shown. */
    static void waitRows(RecyclerView list, java.util.function.Predicate<List<String>> condition) {
        try {
            StandIn.waitFor(() -> condition.test(rows(list)), 15000);
        } catch (AssertionError e) {
            throw new AssertionError("rows: " + rows(list), e);
        }
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView t && t.getText().length() > 0) texts.add(t.getText().toString());
        if (view instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) texts.addAll(texts(g.getChildAt(i)));
        return texts;
    }

    /** The text of the latest toast (ToastUtils puts it in the toast's own view), "" if none. */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return "";
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        List<String> texts = new ArrayList<>();
        collect(toast.getView(), texts);
        return String.join(" ", texts);
    }

    /** Waits for a toast with the text; a failure tells the latest one. */
    static void waitToast(String text) {
        try {
            StandIn.waitFor(() -> text.equals(toast()), 10000);
        } catch (AssertionError e) {
            throw new AssertionError("toast: [" + toast() + "] of " + org.robolectric.shadows.ShadowToast.shownToastCount()
                    + ", expected [" + text + "]", e);
        }
    }

    /** Lets the wall clock run (guards that count System.currentTimeMillis or Rx's clock, not the looper's). */
    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView t && t.getText().length() > 0) texts.add(t.getText().toString());
        if (view instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
    }

    static void each(RecyclerView list, Consumer<View> action) {
        for (int i = 0; i < list.getChildCount(); i++) action.accept(list.getChildAt(i));
    }
}
