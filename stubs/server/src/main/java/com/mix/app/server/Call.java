/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * One request as a route sees it. Signed requests (header RsaAess) carry their parameters sealed with
 * this server's RSA public key (the app is given it with the service line): as {"data":"<sealed>"} (POST
 * body), ?data=... (GET) or a multipart "data" part. param() opens them as the interceptor sealed them:
 * the data RSA-decrypted in key-sized blocks to the RsaRequestDTO JSON, its echokey RSA-decrypted to the
 * AES key, its encrypt AES-decrypted to "name=value&...". Plain requests (NOT_SIGN) give their query,
 * JSON body or form parts by the same names.
 */
package com.mix.app.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Call {

    /** One multipart part: its name, file name (null for a field) and bytes. */
    public record Part(String name, String fileName, String contentType, byte[] bytes) {
        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    public final StandInServer server;
    public final State state;
    public final String method;
    /** The path without its leading "/", e.g. "buc/user/info/login". */
    public final String path;
    public final Map<String, String> vars;
    public final Map<String, String> query;
    public final Map<String, List<String>> headers;
    public final byte[] body;
    private Map<String, Part> parts;
    private Map<String, String> params;

    Call(StandInServer server, String method, String path, Map<String, String> vars, String rawQuery,
         Map<String, List<String>> headers, byte[] body) {
        this.server = server;
        this.state = server.state();
        this.method = method;
        this.path = path;
        this.vars = vars;
        this.query = parseQuery(rawQuery);
        this.headers = headers;
        this.body = body;
    }

    /** A "{name}" segment of the route pattern (always plain). */
    public String var(String name) {
        return vars.get(name);
    }

    /** A query parameter as sent; for a signed GET only "data" (sealed) is there. */
    public String query(String name) {
        return query.get(name);
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
        }
        return null;
    }

    public List<String> headerValues(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return List.of();
    }

    /** True when the client sealed the parameters (it adds RsaAess to every signed request). */
    public boolean signed() {
        return header("RsaAess") != null;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object when it came plain (NOT_SIGN), else null. */
    public JsonObject json() {
        if (signed() || body.length == 0) return null;
        return Json.parseObject(bodyText());
    }

    /** The body as an object of the given class when it came plain, else null. */
    public <T> T body(Class<T> type) {
        JsonObject o = json();
        return o == null ? null : Json.GSON.fromJson(o, type);
    }

    /** A parameter of the request by name (opened from the sealed data of a signed one), or null. */
    public String param(String name) {
        return params().get(name);
    }

    /** The parameter, or the fallback when the request doesn't hold it or holds it empty. */
    public String param(String name, String fallback) {
        String v = param(name);
        return v == null || v.isEmpty() || v.equals("null") ? fallback : v;
    }

    /** Every parameter of the request by name, in the order sent. */
    public Map<String, String> params() {
        if (params != null) return params;
        params = new LinkedHashMap<>();
        if (signed()) {
            String sealed = sealedData();
            if (sealed != null && !sealed.isEmpty()) {
                JsonObject dto = Json.parseObject(new String(rsa(Base64.getMimeDecoder().decode(sealed)), StandardCharsets.UTF_8));
                String aesKey = new String(rsa(Base64.getMimeDecoder().decode(Json.str(dto, "echokey", ""))), StandardCharsets.UTF_8);
                String plain = aes(Json.str(dto, "encrypt", ""), aesKey);
                for (String pair : plain.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        } else if (method.equals("GET")) {
            params.putAll(query);
        } else if (!parts().isEmpty()) {
            for (Part p : parts().values()) if (p.fileName() == null) params.put(p.name(), p.text());
        } else {
            JsonObject o = json();
            if (o != null) for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        return params;
    }

    /** The parameter as a positive number; anything else is refused with the app's error wrapper. */
    public BigDecimal positive(String name) {
        try {
            BigDecimal value = new BigDecimal(param(name, ""));
            if (value.signum() > 0) return value;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Reply.Stop(Reply.fail("4002", "The " + name + " must be a positive number"));
    }

    /**
     * One page of the rows as the request asks for it (page number from 1 in pageNum, pageNumber or
     * pageIndex, its size in pageSize); past the end an empty page, so no row comes twice.
     */
    public <T> List<T> page(List<T> rows) {
        int number = Integer.parseInt(param("pageNum", param("pageNumber", param("pageIndex", "1"))));
        int size = Integer.parseInt(param("pageSize", "10"));
        int from = Math.max(0, (number - 1) * size);
        return from >= rows.size() ? List.of() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** The sealed "data" as sent: the GET query, the multipart part, or the POST body {"data":"..."}. */
    private String sealedData() {
        if (method.equals("GET")) return query("data");
        Part part = parts().get("data");
        if (part != null) return part.text();
        String text = bodyText().trim();
        int open = text.indexOf(':');
        return open < 0 ? null : text.substring(text.indexOf('"', open) + 1, text.lastIndexOf('"'));
    }

    /** RSA (PKCS#1 v1.5) decryption with the server's private key, block by block. */
    private byte[] rsa(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, server.privateKey());
            int block = ((java.security.interfaces.RSAKey) server.privateKey()).getModulus().bitLength() / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += block) out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
            return out.toByteArray();
        } catch (Exception e) {
            throw new Reply.Stop(Reply.fail("400", "Sealed data can't be opened"));
        }
    }

    /** AES/CBC/PKCS5Padding with the app's fixed IV, as AESUtils encrypts. */
    private static String aes(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("btceoseth_abc-og".getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(content)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Reply.Stop(Reply.fail("400", "Sealed data can't be opened"));
        }
    }

    /** Multipart parts by name; a signed form holds its fields sealed in "data" beside plain file parts. */
    public Map<String, Part> parts() {
        if (parts == null) parts = parseMultipart(header("Content-Type"), body);
        return parts;
    }

    /** The bearer token the request carries (an explicit Authorization header wins over the added one). */
    public String token() {
        String first = null;
        for (String v : headerValues("Authorization")) {
            String t = v.trim();
            if (t.regionMatches(true, 0, "bearer ", 0, 7)) t = t.substring(7).trim();
            if (t.isEmpty()) continue;
            if (state.user(t) != null) return t;
            if (first == null) first = t;
        }
        return first;
    }

    /** The logged-in caller, or null. */
    public UserState user() {
        String t = token();
        return t == null ? null : state.user(t);
    }

    /** The logged-in caller; without one the call answers code 401 (the app then logs out). */
    public UserState requireUser() {
        UserState u = user();
        if (u == null) throw new Reply.Stop(Reply.fail("401", "Please log in"));
        return u;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(k), decode(v));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static Map<String, Part> parseMultipart(String contentType, byte[] body) {
        Map<String, Part> map = new LinkedHashMap<>();
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return map;
        int b = contentType.indexOf("boundary=");
        if (b < 0) return map;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) break;
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] bytes = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = null;
            String fileName = null;
            String type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) map.put(name, new Part(name, fileName, type, bytes));
            pos = next;
        }
        return map;
    }

    private static String attribute(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
