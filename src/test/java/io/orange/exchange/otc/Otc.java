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
 * Part J test support: the stand-in's OTC state set back to its seed, the seed user logged in where LoginActivity
 * keeps the session, screens opened as the app opens them, views found in any window (QuickPopups have their own).
 */
final class Otc {
    static final String TOKEN = "standin-token-10001";

    private Otc() {
    }

    /** Resets part J's state, logs the seed user in at the KYC level, with otcUsdt in its OTC account. */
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

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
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
            return Robolectric.buildActivity(type, intent[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view once the app's fast-click guards (300-500 ms) let it through. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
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

    /** Waits for a shown view with the id in any window of the app (QuickPopups have their own window). */
    static View shown(int id) {
        View[] v = new View[1];
        StandIn.waitFor(() -> (v[0] = shownInWindows(id)) != null, 10000);
        return v[0];
    }

    static View shownInWindows(int id) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object wmg = global.getMethod("getInstance").invoke(null);
            String[] names = (String[]) global.getMethod("getViewRootNames").invoke(wmg);
            for (int i = names.length - 1; i >= 0; i--) {
                View root = (View) global.getMethod("getRootView", String.class).invoke(wmg, names[i]);
                View found = root == null ? null : shownIn(root, id);
                if (found != null) return found;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static View shownIn(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = shownIn(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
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

    static void each(RecyclerView list, Consumer<View> action) {
        for (int i = 0; i < list.getChildCount(); i++) action.accept(list.getChildAt(i));
    }
}
