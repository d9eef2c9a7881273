package io.orange.exchange;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.mvp.ui.guide.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not a test: run with -Dtest=StartApp): starts the server stand-in,
 * boots MyApplication, launches the launcher SplashActivity and follows the screens it hands on to
 * (SplashActivity -> GuideActivity on first install -> MainActivity), then prints the visible texts
 * of the screen reached and writes it to app/target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIn.pointApp();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int hops = 0; hops < 5 && !(screen instanceof MainActivity); hops++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            Activity next = Screens.follow(screen);
            if (next != null) screen = next;
        }
        View root = screen.getWindow().getDecorView();
        try { // the main screen's hot list comes from the stand-in
            StandIn.waitFor(() -> Screens.texts(root).stream().anyMatch(t -> t.contains("BTC")), 20_000);
        } catch (AssertionError e) {
            System.out.println("(no market data shown within 20 s)");
        }
        System.out.println("Screen reached: " + screen.getClass().getName());
        for (String text : Screens.onScreen(root)) System.out.println("  " + text);
        File png = new File(System.getProperty("basedir", "."), "target/start-screen.png");
        writePng(screen, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void writePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
