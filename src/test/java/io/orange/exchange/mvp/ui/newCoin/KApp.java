package io.orange.exchange.mvp.ui.newCoin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnedor.common.data.persistence.database.user.UserInfo;
import com.mix.app.server.State;
import com.mix.app.server.UserState;

import io.orange.exchange.StandIn;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.SharedPreferenceInstance;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Test support for part K: the app logged in with the stand-in's seed session (where LoginActivity keeps
 * the token and the user's basic info), the part's server state set back to its seed, and screen helpers.
 */
public final class KApp {
    public static final String TOKEN = "standin-token-10001";

    private KApp() {
    }

    /** Resets part K's server state, logs in and opens MainActivity (home tab). */
    public static MainActivity main() {
        State s = StandIn.pointApp().state();
        synchronized (s) {
            for (String key : List.of("launchpad", "preMarketCoins", "preMarketOrders", "goods")) s.shared.remove(key);
            for (String key : List.of("launchpad", "rewards", "redPackets")) user().store.remove(key);
        }
        SharedPreferenceInstance.Companion.getINSTANCE().saveLoginInfo(TOKEN);
        UserInfo info = new UserInfo();
        info.setUserId("10001");
        info.setMobile("13800000001");
        info.setMobileAuth(true);
        info.setTransPassState(true);
        RxCacheUtil.Companion.getInstance().saveUserInfo(info);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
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
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Launches the activity the given one started last, as the system would. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) throw new AssertionError("no activity started");
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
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

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
