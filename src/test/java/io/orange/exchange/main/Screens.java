package io.orange.exchange.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.orange.exchange.StandIn;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.utils.RxCacheUtil;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test support for the main shell and home: launching screens as the app hands them on, and reading what they show. */
public final class Screens {
    /** The stand-in's seeded session (seed.json), kept where LoginActivity keeps a token. */
    public static final String SEED_TOKEN = "standin-token-10001";

    private Screens() {
    }

    /** Points the app at the stand-in, logged in with the seed session or not, and opens MainActivity. */
    public static MainActivity main(boolean loggedIn) {
        StandIn.pointApp();
        RxCacheUtil.Companion.getInstance().setToken(loggedIn ? SEED_TOKEN : "");
        if (loggedIn) StandIn.server().state().openSession(StandIn.server().state().seedUser()); // an earlier test may have logged out
        Intent intent = MainActivity.Companion.createIntent(org.robolectric.RuntimeEnvironment.getApplication());
        return launch(MainActivity.class, intent);
    }

    /** Launches the launcher activity. */
    public static Activity splash() {
        Class<io.orange.exchange.mvp.ui.guide.SplashActivity> type = io.orange.exchange.mvp.ui.guide.SplashActivity.class;
        return launch(type, new Intent(Intent.ACTION_MAIN).setClass(org.robolectric.RuntimeEnvironment.getApplication(), type));
    }

    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    /** Launches the activity (a null intent: its default one) and keeps it for close(). */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        LAUNCHED.add(controller);
        return controller.get();
    }

    /** Destroys what the test launched, so no window of it takes frames while the next test sets up. */
    public static void close() {
        for (int i = LAUNCHED.size() - 1; i >= 0; i--) {
            try {
                LAUNCHED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) { // already finished by the app
            }
        }
        LAUNCHED.clear();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // run what teardown queued (see KLineUi.close)
    }

    /** Taps the view as a user would: after the 300 ms the app's fast-click guard lets through. */
    public static void click(View view) {
        try {
            Thread.sleep(310); // the guard reads the wall clock
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(350));
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Launches the activity the given one started last, as the system would; null if none. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return launch(type, intent);
    }

    /** The first fragment of the type under the activity (searching child fragments too). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<Fragment> queue = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        while (!queue.isEmpty()) {
            Fragment f = queue.remove(0);
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) queue.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of the shown TextViews under the view, in tree order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, false);
        return texts;
    }

    /** The same, only those on the screen (not on offscreen pages or scrolled out). */
    public static List<String> onScreen(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, true);
        return texts;
    }

    /** One entry per shown row of the list: the texts of that row joined by " | ". */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            int type = adapter.getItemViewType(list.getChildAdapterPosition(child));
            if (type >= 0 && type < 0x100) rows.add(String.join(" | ", texts(child))); // skip BRVAH header/footer/empty views
        }
        return rows;
    }

    private static void collect(View view, List<String> texts, boolean onScreen) {
        if (!view.isShown() || onScreen && !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts, onScreen);
        }
    }

    /** The shown view with the id in any window of the app (a popup has its own window and root). */
    public static View shownInWindows(int id) {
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
}
