/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * The route table: method + path pattern (as in the app's Retrofit interfaces, "{name}" matches one
 * segment) -> handler. A handler returns the wrapper's data (wrapped as success) or a Reply.
 */
package com.mix.app.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Router {

    @FunctionalInterface
    public interface Handler {
        /** Returns a Reply, or the data to wrap as success (null gives "data":null). */
        Object handle(Call call) throws Exception;
    }

    private record Route(String method, String[] parts, Handler handler, int literals) {
    }

    /** A found route with the values of its "{name}" segments. */
    public record Match(Handler handler, Map<String, String> vars) {
    }

    private final List<Route> routes = new ArrayList<>();

    public Router get(String pattern, Handler handler) {
        return add("GET", pattern, handler);
    }

    public Router post(String pattern, Handler handler) {
        return add("POST", pattern, handler);
    }

    /** Any method (the app sends a few forms as POST whatever the interface says). */
    public Router any(String pattern, Handler handler) {
        return add("*", pattern, handler);
    }

    public Router add(String method, String pattern, Handler handler) {
        String[] parts = split(pattern);
        int literals = 0;
        for (String p : parts) if (!p.startsWith("{")) literals++;
        routes.add(new Route(method, parts, handler, literals));
        return this;
    }

    /** The route with the most literal segments that matches, or null. */
    public Match find(String method, String path) {
        String[] segs = split(path);
        Route best = null;
        Map<String, String> bestVars = null;
        for (Route r : routes) {
            if (!r.method.equals("*") && !r.method.equalsIgnoreCase(method)) continue;
            if (r.parts.length != segs.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String p = r.parts[i];
                if (p.startsWith("{") && p.endsWith("}")) vars.put(p.substring(1, p.length() - 1), segs[i]);
                else ok = p.equals(segs[i]);
            }
            if (ok && (best == null || r.literals > best.literals)) {
                best = r;
                bestVars = vars;
            }
        }
        return best == null ? null : new Match(best.handler, bestVars);
    }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }
}
