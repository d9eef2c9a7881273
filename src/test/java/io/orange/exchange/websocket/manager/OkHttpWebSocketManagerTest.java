/*
 * Restarts the websocket server under the client to check that it subscribes again. The first
 * StandInServer's URL is saved as the socket line, and the manager connects and subscribes one
 * channel. Once that server stops and the manager reports itself disconnected, a second server
 * starts on the same ws port. The test then waits up to 20 s for the channel to reappear there.
 * The finally block unsubscribes, disconnects and stops the second server, leaving the shared
 * manager idle.
 */
package io.orange.exchange.websocket.manager;

import static org.junit.Assert.assertTrue;

import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.mix.app.server.StandInServer;

import io.orange.exchange.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The client keeps its subscriptions across a lost connection: when the server goes away and comes back on the
 * same line, it reconnects (no frame for 5 s) and sends every subscription again.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpWebSocketManagerTest {

    /**
     * True when any connection's subscription map on that server holds the channel.
     */
    private static boolean subscribed(StandInServer server, String channel) {
        return server.subscriptions().values().stream().anyMatch(m -> m.containsKey(channel));
    }

    @Test
    public void resubscribesAfterReconnect() throws Exception {
        StandInServer first = new StandInServer().tickMillis(500).start(0, 0);
        int wsPort = first.wsPort();
        SmartSpUtil.saveSocketServiceLine(first.wsUrl());
        OkHttpWebSocketManager manager = OkHttpWebSocketManager.Companion.getInstance();
        manager.connectDefault();
        String channel = "market.btc_usdt.cfd_detail";
        manager.subscribe(channel, "{\"event\":\"addChannel\",\"channel\":\"" + channel + "\"}");
        StandIn.waitFor(() -> subscribed(first, channel), 10_000);

        first.stop();
        StandIn.waitFor(() -> !manager.isConnected(), 10_000);
        StandInServer second = new StandInServer().tickMillis(500).start(0, wsPort);
        try {
            StandIn.waitFor(() -> subscribed(second, channel), 20_000);
            assertTrue(manager.isConnected());
        } finally {
            manager.unsubscribe(channel, "{\"event\":\"removeChannel\",\"channel\":\"" + channel + "\"}");
            manager.disconnect();
            second.stop();
        }
    }
}
