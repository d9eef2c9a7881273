package io.orange.exchange.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.google.gson.Gson;
import com.jalnedor.common.data.persistence.database.user.UserInfo;
import com.mix.app.server.StandInServer;
import com.mix.app.server.UserState;

import io.orange.exchange.StandIn;
import io.orange.exchange.app.LoginUtil;
import io.orange.exchange.main.Screens;
import io.orange.exchange.mvp.ui.main.MyActivity;
import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.SharedPreferenceInstance;

import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account and Mine hub test support: the stand-in, the seed user's session, screens opened as the app opens them. */
final class Mine {
    private Mine() {
    }

    static StandInServer server() {
        app();
        return StandIn.pointApp();
    }

    /**
     * Points utilcode's Utils (SpUtil, permissions, toasts) at this test's Application, as the library's own
     * provider does on each start of the app; it otherwise keeps the first Application this JVM made.
     */
    static android.app.Application app() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(app);
        return app;
    }

    static UserState user() {
        return server().state().seedUser();
    }

    /** Reads the stand-in's state under its lock. */
    static <T> T state(Function<UserState, T> read) {
        StandInServer s = server();
        synchronized (s.state()) {
            return read.apply(s.state().seedUser());
        }
    }

    /** The seed user's token and profile where the app keeps them after a log-in (LoginActivity.login). */
    static UserInfo logIn() {
        StandInServer s = server();
        UserInfo info;
        synchronized (s.state()) {
            UserState u = s.state().seedUser();
            s.state().openSession(u);
            SharedPreferenceInstance.Companion.getINSTANCE().saveLoginInfo(u.token);
            info = new Gson().fromJson(u.profile, UserInfo.class);
        }
        RxCacheUtil.Companion.getInstance().saveUserInfo(info);
        return info;
    }

    /** Opens the seed user's session on the stand-in again, as seeded, after a test that logged it out. */
    static void reopen() {
        StandInServer s = server();
        synchronized (s.state()) {
            s.state().openSession(s.state().seedUser());
        }
    }

    static void logOut() {
        server();
        LoginUtil.INSTANCE.logout(RuntimeEnvironment.getApplication());
    }

    /** The Mine hub, opened with the Intent MainActivity.openMine() builds (MyActivity.start). */
    static MyActivity hub() {
        return open(new Intent(RuntimeEnvironment.getApplication(), MyActivity.class));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        app();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Screens.launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the last tap started. */
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen started from " + from);
        return open(intent);
    }

    /** Waits until a screen of the given class has been started (anywhere in the app) and opens it. */
    static <T extends Activity> T started(Class<T> type) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return open(found[0]);
    }

    /** The row at position of a list, laid out on a tall screen so every row has its view. */
    static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY);
        list.measure(w, h);
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends Activity> T tap(Activity a, int id) {
        click(a, id);
        return next(a);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the last toast (ToastUtils shows it in its own view, so the view is read). */
    static String toast() {
        idle();
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        return t.getView() == null ? null : firstText(t.getView());
    }

    private static String firstText(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
        if (v instanceof android.view.ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                String s = firstText(g.getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    static void await(BooleanSupplier condition) {
        StandIn.waitFor(condition, 15000);
    }

    /** Runs what the main looper holds (throttled clicks need the clock to move on). */
    static void idle() {
        StandIn.waitFor(() -> true, 1000);
    }

    /** Draws a pattern through the given cells (0-8, row by row) on a lock pad, as a finger would. */
    static void draw(View pad, int... cells) {
        int w = pad.getWidth();
        int h = pad.getHeight();
        float side = Math.min(w, h);
        float cell = side / 3;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (w - side) / 2 + cell * (cells[i] % 3) + cell / 2;
            float y = (h - side) / 2 + cell * (cells[i] / 3) + cell / 2;
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, action, x, y, 0));
            if (i == cells.length - 1) {
                pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10 + 5, android.view.MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }

    /** Waits real time, so throttled buttons (RxBinding throttleFirst, fast-click guards) take the next tap. */
    static void pause() {
        long end = System.nanoTime() + 600_000_000L;
        StandIn.waitFor(() -> System.nanoTime() > end, 5000);
    }

    /** Grants the runtime permissions the app asks for (camera, storage, audio), as the user would. */
    static void grantAll() {
        shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The album picker ignores an opening within 600 ms of the last one, timed by a static against the clock,
     * which restarts with each test: forget an earlier test's opening.
     */
    static void album() {
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class,
                "lastClickTime", android.os.SystemClock.elapsedRealtime() - 600_000L);
    }

    /** Hands a picture to the album picker's pending callback (PictureSelector), as picking it would. */
    static java.io.File pickFromAlbum(String name) {
        try {
            java.io.File file = java.io.File.createTempFile(name, ".png");
            java.nio.file.Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(file.getAbsolutePath());
            await(() -> com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener != null);
            com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                    .onResult(new java.util.ArrayList<>(java.util.List.of(media)));
            com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener = null;
            idle();
            return file;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }
}
