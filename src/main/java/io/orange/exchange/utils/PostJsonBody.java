/*
 * OkHttp request body that sends a string as UTF-8 JSON. create or the constructor stores the
 * text, contentType reports a fixed media type, and writeTo encodes the text into the sink each
 * time OkHttp writes the body.
 */
package io.orange.exchange.utils;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;

public class PostJsonBody extends RequestBody {

    /**
     * Parsed once when the class loads; its charset parameter matches the UTF-8 encoding used in
     * writeTo.
     */
    private static final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

    private static final Charset charset = StandardCharsets.UTF_8;

    private String content;

    public static RequestBody create(String content) {

        return new PostJsonBody(content);
    }

    public PostJsonBody(String content) {

        this.content = content;
    }

    public String getContent() {

        return content;
    }

    @Nullable
    @Override
    public MediaType contentType() {

        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        // Write to buffer
        byte[] content_data = content.getBytes(charset);
        Objects.requireNonNull(content_data, "content == null");
        Util.checkOffsetAndCount(content_data.length, 0, content_data.length);

        // The whole encoded array goes out in one write. contentLength is not overridden, so
        // OkHttp sees the default -1 (unknown length).
        sink.write(content_data, 0, content_data.length);
    }
}
