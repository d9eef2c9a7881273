package io.orange.exchange.follow;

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
import com.jalnedor.common.data.persistence.database.user.UserInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.mix.app.server.State;
import com.mix.app.server.UserState;

import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.SharedPreferenceInstance;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.robolectric.RuntimeEnvironment;

/**
 * Copy-trading test support: the seed user logged in with its copy-trading state set back, screens opened as the
 * app hands them on, views found in any window (popups have their own).
 */
final class Follow {
    static final String TOKEN = "standin-token-10001";

    private Follow() {
    }

    /** Logs the seed user in with no follow account, no follows, and the trader flag given. */
    static void logIn(boolean trader, boolean hasFollowAccount) {
        State s = StandIn.pointApp().state();
        UserInfo info;
        synchronized (s) {
            UserState u = s.seedUser();
            s.openSession(u);
            for (String key : List.of("follow:account", "follow:traders", "follow:students", "follow:apply", "follow:fixed")) u.store.remove(key);
            if (hasFollowAccount) u.store.put("follow:account", true);
            u.profile.addProperty("isCfdFollowTeacher", trader);
            u.profile.addProperty("isTeacher", false);
            info = new Gson().fromJson(u.profile, UserInfo.class);
        }
        SmartSpUtil.saveTestAccountType(false);
        SmartSpUtil.saveHasInitFullFollowOrder(hasFollowAccount);
        SmartSpUtil.saveIsFullFollowTeacher(trader);
        SmartSpUtil.saveFollowOrderGuideTransferCount(3);
        SharedPreferenceInstance.Companion.getINSTANCE().saveLoginInfo(TOKEN);
        RxCacheUtil.Companion.getInstance().saveUserInfo(info);
    }

    /** Reads or changes the stand-in's state under its lock. */
    static <T> T state(Function<UserState, T> action) {
        State s = StandIn.server().state();
        synchronized (s) {
            return action.apply(s.user(TOKEN));
        }
    }

    /** The teacherIds the seed user follows in the stand-in (key follow:traders or follow:fixed). */
    static List<String> followed(String key) {
        return state(u -> {
            List<String> ids = new ArrayList<>();
            u.list(key).forEach(f -> ids.add(f.get("teacherId").getAsString()));
            return ids;
        });
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Screens.launch(type, intent);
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
            return Screens.launch(type, intent[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view once the app's fast-click guards (they read the wall clock) let it through. */
    static void click(View view) {
        try {
            Thread.sleep(1010); // ClickUtil lets one view id through once a second
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String text(View root, int id) {
        CharSequence t = ((TextView) root.findViewById(id)).getText();
        return t == null ? "" : t.toString();
    }

    /** Waits for a fragment of the type under the activity (any depth of child managers) with its view. */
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

    /** Waits for a shown view with the id in any window of the app (popups have their own window). */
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
            throw new AssertionError("rows: " + rows(list) + " items: " + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount())
                    + " size: " + list.getWidth() + "x" + list.getHeight() + " shown: " + list.isShown(), e);
        }
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView t && t.getText().length() > 0) texts.add(t.getText().toString());
        if (view instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) texts.addAll(texts(g.getChildAt(i)));
        return texts;
    }

    /** In the open transfer popup: swaps to sub-to-main first (back), types the amount and confirms. */
    static void transfer(boolean back, String amount) {
        View popup = shown(com.mix.app.R.id.etTransAmount);
        while (!(popup instanceof io.orange.exchange.mvp.dialog.popup.FollowOrderTransferPopup)) popup = (View) popup.getParent();
        if (back) click(popup.findViewById(com.mix.app.R.id.ivchange));
        ((android.widget.EditText) popup.findViewById(com.mix.app.R.id.etTransAmount)).setText(amount);
        click(popup.findViewById(io.orange.exchange.R.id.tv_sure));
    }

    /** The text of the latest toast (ToastUtils puts it in the toast's own view), null if none. */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        return firstText(toast.getView());
    }

    /** The texts of every toast shown since the last ShadowToast.reset(). */
    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add(firstText(toast.getView()));
        }
        return texts;
    }

    private static String firstText(View view) {
        if (view instanceof TextView tv) return tv.getText().toString();
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            String text = firstText(group.getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }
}
