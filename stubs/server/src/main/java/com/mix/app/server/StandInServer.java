/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Runs on 127.0.0.1: an HTTP server (JDK com.sun.net.httpserver) answering the app's endpoints from an
 * in-memory State seeded from seed.json, and a websocket (Java-WebSocket) pushing frames made from
 * the same state. Use from a test in the same JVM:
 *
 *   StandInServer server = new StandInServer().start(0, 0);   // 0 = any free port
 *   server.httpUrl();  // "http://127.0.0.1:PORT/"  -> SP "service_line_http_domain_v1"
 *   server.wsUrl();    // "ws://127.0.0.1:PORT/"    -> SP "service_line_web_socket_domain_v1"
 *   server.publicKey(); // its own RSA public key     -> SP "service_line_public_key_v1"
 *   ...
 *   server.stop();
 *
 * or as a program: java ... com.mix.app.server.StandInServer [httpPort [wsPort]] (blocks).
 * A path no route answers gets {"state":0,"code":"0","message":"ok","data":null} and is logged
 * (unknownPaths()), so missing endpoints are easy to find.
 */
package com.mix.app.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class StandInServer {
    private final State state;
    private final Router router = new Router();
    /** Made at each start-up: the app seals signed requests with its public half. */
    private final KeyPair keys;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> unknown = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private ExecutorService executor;
    private SocketServer socket;
    private long tickMillis = 1000;
    private boolean quiet = Boolean.getBoolean("standin.quiet");

    public StandInServer() {
        this(State.fromSeed());
    }

    public StandInServer(State state) {
        this.state = state;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            this.keys = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        for (Supplier<Routes> routes : Routes.ALL) routes.get().register(router);
    }

    /** Push interval of the websocket (default 1000 ms); set before start. */
    public StandInServer tickMillis(long millis) {
        this.tickMillis = millis;
        return this;
    }

    /** Starts both servers on 127.0.0.1 (0 = any free port). */
    public synchronized StandInServer start(int httpPort, int wsPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        synchronized (state) {
            state.host = "127.0.0.1:" + http.getAddress().getPort();
        }
        socket = new SocketServer(state, wsPort, tickMillis);
        try {
            socket.startAndWait();
        } catch (Exception e) {
            http.stop(0);
            throw new IOException("websocket failed to start", e);
        }
        return this;
    }

    public synchronized void stop() {
        try {
            if (socket != null) socket.shutdown();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        socket = null;
        http = null;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int wsPort() {
        return socket.getPort();
    }

    /** The base URL the app's HTTP line should hold, ending in "/". */
    public String httpUrl() {
        return "http://127.0.0.1:" + httpPort() + "/";
    }

    /** The URL the app's socket line should hold. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + wsPort() + "/";
    }

    /** The public key the app seals signed requests with: Base64 of its X.509 form. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    PrivateKey privateKey() {
        return keys.getPrivate();
    }

    public State state() {
        return state;
    }

    /** The route table; tests or areas may add routes before or after start. */
    public Router router() {
        return router;
    }

    /** "METHOD /path" of every request so far. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** "METHOD /path" of requests no route answered. */
    public List<String> unknownPaths() {
        synchronized (unknown) {
            return new ArrayList<>(unknown);
        }
    }

    /** Channel -> token of each open websocket connection. */
    public Map<String, Map<String, String>> subscriptions() {
        return socket == null ? Map.of() : socket.subscriptions();
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        String method = ex.getRequestMethod();
        URI uri = ex.getRequestURI();
        String path = uri.getPath() == null ? "" : uri.getPath();
        while (path.startsWith("/")) path = path.substring(1);
        String line = method + " /" + path;
        keep(requests, line);
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            Router.Match match = router.find(method, path);
            if (match == null) {
                keep(unknown, line);
                log("no route: " + line);
                reply = Reply.ok(null);
            } else {
                Map<String, List<String>> headers = new LinkedHashMap<>(ex.getRequestHeaders());
                Call call = new Call(this, method, path, match.vars(), uri.getRawQuery(), headers, body);
                Object result;
                synchronized (state) {
                    result = match.handler().handle(call);
                }
                reply = result instanceof Reply r ? r : Reply.ok(result);
            }
        } catch (Reply.Stop stop) {
            reply = stop.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail("500", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Adds to a log list, keeping the latest 5000 lines. */
    private static void keep(List<String> list, String line) {
        synchronized (list) {
            list.add(line);
            if (list.size() > 5000) list.remove(0);
        }
    }

    private void log(String message) {
        if (!quiet) System.out.println("[stand-in server] " + message);
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int wsPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        StandInServer server = new StandInServer().start(httpPort, wsPort);
        System.out.println("[stand-in server] http " + server.httpUrl() + "  ws " + server.wsUrl() + "  key " + server.publicKey());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
