package io.orange.exchange.assets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnedor.common.data.bean.AssetAccountInfo;
import com.jalnedor.common.data.persistence.database.user.UserInfo;
import com.mix.app.server.UserState;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.module.main.assets.AssetsAccountActivity;
import io.orange.exchange.module.main.assets.TotalAssetsFragment;
import io.orange.exchange.utils.RxCacheUtil;

import java.time.Duration;

/** Test support for the assets screens: the seed user logged in as the app keeps it, and the asset pages opened from the assets tab. */
final class Assets {
    private Assets() {
    }

    /** The seed user's server state. */
    static UserState user() {
        return StandIn.server().state().user(Screens.SEED_TOKEN);
    }

    /** MainActivity with the seed session and its UserInfo (as LoginActivity stores them), withdrawals without the Google code. */
    static MainActivity main() {
        MainActivity main = Screens.main(true);
        user().profile.addProperty("withdrawGoogleAuthIsOpen", false);
        RxCacheUtil.Companion.getInstance().saveUserInfo(new Gson().fromJson(user().profile, UserInfo.class));
        return main;
    }

    /** Opens the assets tab, pulls it down by finger from the header, then opens the account row of the given type (1 funds ... 6 spot). */
    static AssetsAccountActivity account(MainActivity main, int overviewType) throws Exception {
        Screens.click(main.findViewById(R.id.rbAssets));
        pullDown(main, Screens.fragment(main, TotalAssetsFragment.class).requireView().findViewById(R.id.tv_total_assets_title));
        RecyclerView rows = Screens.fragment(main, TotalAssetsFragment.class).requireView().findViewById(R.id.rv_assets);
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1 && rows.getChildCount() > 1, 20_000);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((AssetAccountInfo) adapter.getData().get(i)).accountType == overviewType) {
                Screens.click(rows.findViewHolderForAdapterPosition(i).itemView);
                return (AssetsAccountActivity) Screens.follow(main);
            }
        }
        throw new AssertionError("no account row " + overviewType);
    }

    /** A finger pull-down through the activity's window from the view's middle: DOWN, 24 moves of 25 px, UP. */
    static void pullDown(Activity activity, View from) {
        int[] at = new int[2];
        from.getLocationInWindow(at);
        float x = at[0] + from.getWidth() / 2f, y = at[1] + from.getHeight() / 2f;
        View root = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 24; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * i, MotionEvent.ACTION_MOVE, x, y + 25 * i, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * 25, MotionEvent.ACTION_UP, x, y + 25 * 24, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The text of the latest toast (ToastUtils puts it in the toast's own view), null if none. */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        return firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof android.widget.TextView tv) return tv.getText().toString();
        for (int i = 0; view instanceof android.view.ViewGroup group && i < group.getChildCount(); i++) {
            String text = firstText(group.getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    /** Taps a view and opens the activity it started. */
    static Activity open(Activity from, View button) throws Exception {
        Screens.click(button);
        return Screens.follow(from);
    }
}
