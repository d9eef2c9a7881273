package io.orange.exchange;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.mix.app.server.StandInServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * Test support: the server stand-in, started once per test JVM, and the app pointed at it through its
 * own settings (the service-line preferences, the line's public key, and the "orangex_host" domain that MainActivity puts at boot).
 */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer().tickMillis(500).start(0, 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** Saves the stand-in as the chosen service line, as NetworkActivity does when a line is picked, and its key beside it. */
    public static StandInServer pointApp() {
        StandInServer s = server();
        SmartSpUtil.saveHttpServiceLine(s.httpUrl());
        SmartSpUtil.saveSocketServiceLine(s.wsUrl());
        SmartSpUtil.saveServiceLinePublicKey(s.publicKey());
        RetrofitUrlManager.getInstance().putDomain("orangex_host", s.httpUrl());
        return s;
    }

    /**
     * Runs the main looper until the condition holds: answers arrive on other threads and post back.
     * The looper's clock moves on with the real time waited, so delayed posts fire as they would.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
