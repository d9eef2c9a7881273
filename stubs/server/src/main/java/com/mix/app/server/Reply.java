/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * What a route answers: the app's wrapper {"state","code","message","data"}, a bare JSON body (the few
 * calls the app reads unwrapped), or raw bytes (images).
 */
package com.mix.app.server;

import com.google.gson.JsonElement;
import java.nio.charset.StandardCharsets;

public final class Reply {
    public static final String JSON = "application/json; charset=utf-8";

    public final int status;
    public final String contentType;
    public final byte[] body;
    /** The wrapper's code ("0" = success), or null for bare and raw answers. */
    public final String code;

    private Reply(int status, String contentType, byte[] body, String code) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.code = code;
    }

    /** Success in the wrapper: {"state":0,"code":"0","message":"ok","data":data}. */
    public static Reply ok(Object data) {
        return ok(data, "ok");
    }

    public static Reply ok(Object data, String message) {
        return wrapped(0, "0", message, data);
    }

    /**
     * A refusal in the wrapper. The app throws ApiException(message, code); 401/208/211 make it log out
     * and open the log-in screen.
     */
    public static Reply fail(String code, String message) {
        return wrapped(1, code, message, null);
    }

    public static Reply wrapped(int state, String code, String message, Object data) {
        String text = Json.GSON.toJson(Json.obj("state", state, "code", code, "message", message, "data", data));
        return new Reply(200, JSON, text.getBytes(StandardCharsets.UTF_8), code);
    }

    /** A bare JSON body, for the calls the app parses without the wrapper. */
    public static Reply bare(Object body) {
        return bare(body, JSON);
    }

    public static Reply bare(Object body, String contentType) {
        JsonElement tree = Json.tree(body);
        return new Reply(200, contentType, Json.GSON.toJson(tree).getBytes(StandardCharsets.UTF_8), null);
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body, null);
    }

    /** A picture drawn here, as a PNG. */
    public static Reply png(java.awt.image.RenderedImage image) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return bytes("image/png", out.toByteArray());
    }

    /** Thrown by a route to answer at once, e.g. Call.requireUser() without a valid token. */
    public static final class Stop extends RuntimeException {
        public final Reply reply;

        public Stop(Reply reply) {
            super(reply.code, null, false, false);
            this.reply = reply;
        }
    }
}
