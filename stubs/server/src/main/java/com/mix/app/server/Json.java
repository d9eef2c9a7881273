/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * JSON helpers (Gson trees) shared by the routes and the websocket feeds.
 */
package com.mix.app.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.util.Collection;

public final class Json {
    /** Writes nulls, so the wrapper always carries "data" and Kotlin fields read what they expect. */
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** An object from key, value pairs; values go through Gson (BigDecimal, lists, maps, trees). */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.add(String.valueOf(keyValues[i]), tree(keyValues[i + 1]));
        }
        return o;
    }

    public static JsonElement tree(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        return GSON.toJsonTree(value);
    }

    public static JsonArray array(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(tree(item));
        return a;
    }

    /** The text as a JSON object, or null when it is none. */
    public static JsonObject parseObject(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String str(JsonObject o, String key, String def) {
        if (o == null) return def;
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static BigDecimal num(JsonObject o, String key, BigDecimal def) {
        String s = str(o, key, null);
        if (s == null || s.isEmpty()) return def;
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A deep copy, so a frame or answer never hands out the stored object itself. */
    public static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }
}
