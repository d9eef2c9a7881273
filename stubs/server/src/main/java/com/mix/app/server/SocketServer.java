/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * The websocket: takes {"event":"addChannel"|"removeChannel","channel":..,"token":..,"from":..,"to":..}
 * (and "req" for a K-line page), answers the client's {"ping":x} with {"pong":x}, and pushes a frame
 * for every subscribed channel on each tick (Feeds), well inside the client's 5 s silence limit.
 */
package com.mix.app.server;

import com.google.gson.JsonObject;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class SocketServer extends WebSocketServer {
    private final State state;
    private final long tickMillis;
    private final CountDownLatch started = new CountDownLatch(1);
    private ScheduledExecutorService ticker;
    private volatile Exception failure;

    SocketServer(State state, int port, long tickMillis) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.state = state;
        this.tickMillis = tickMillis;
        setReuseAddr(true);
    }

    /** Starts and waits until the port is bound. */
    void startAndWait() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("websocket did not start");
        if (failure != null) throw failure;
        ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stand-in-ws-tick");
            t.setDaemon(true);
            return t;
        });
        ticker.scheduleAtFixedRate(this::tick, tickMillis, tickMillis, TimeUnit.MILLISECONDS);
    }

    void shutdown() throws InterruptedException {
        if (ticker != null) ticker.shutdownNow();
        stop(1000);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> channels(WebSocket conn) {
        Map<String, String> map = conn.getAttachment();
        if (map == null) {
            map = new LinkedHashMap<>();
            conn.setAttachment(map);
        }
        return map;
    }

    /** The channels each open connection has subscribed, with the token each came with. */
    Map<String, Map<String, String>> subscriptions() {
        Map<String, Map<String, String>> all = new LinkedHashMap<>();
        for (WebSocket c : getConnections()) {
            synchronized (c) {
                all.put(String.valueOf(c.getRemoteSocketAddress()), new LinkedHashMap<>(channels(c)));
            }
        }
        return all;
    }

    private void tick() {
        try {
            List<WebSocket> conns = new ArrayList<>(getConnections());
            synchronized (state) {
                state.tick();
                for (WebSocket c : conns) {
                    if (!c.isOpen()) continue;
                    Map<String, String> subs;
                    synchronized (c) {
                        subs = new LinkedHashMap<>(channels(c));
                    }
                    for (Map.Entry<String, String> e : subs.entrySet()) {
                        String frame = Feeds.live(state, e.getKey(), e.getValue());
                        if (frame != null) c.send(frame);
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        channels(conn);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject o = Json.parseObject(message);
        if (o == null) return;
        if (o.has("ping")) {
            conn.send(Json.GSON.toJson(Json.obj("pong", o.get("ping"))));
            return;
        }
        String event = Json.str(o, "event", "");
        String channel = Json.str(o, "channel", null);
        if (channel == null || channel.isEmpty()) return;
        String token = Json.str(o, "token", null);
        if ("removeChannel".equals(event)) {
            synchronized (conn) {
                channels(conn).remove(channel);
            }
        } else if ("addChannel".equals(event) || "req".equals(event)) {
            if ("addChannel".equals(event)) {
                synchronized (conn) {
                    Map<String, String> subs = channels(conn);
                    // a re-subscribe without a token keeps the token the channel came with first
                    if (token != null || !subs.containsKey(channel)) subs.put(channel, token);
                    else token = subs.get(channel);
                }
            }
            List<String> frames;
            synchronized (state) {
                frames = Feeds.onSubscribe(state, channel, token, Json.str(o, "from", null), Json.str(o, "to", null));
            }
            for (String f : frames) conn.send(f);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
