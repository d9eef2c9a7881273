// Stand-in for RxCache 2.x by z-chu (com.zchu:rxcache, not served here), written from the app's calls:
// stores cached values on disk as Gson JSON.
package com.zchu.rxcache.diskconverter;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public class GsonDiskConverter {
    private final Gson gson = new Gson();

    public <T> T load(InputStream source, Type type) {
        Reader reader = new InputStreamReader(source, StandardCharsets.UTF_8);
        return gson.fromJson(reader, type);
    }

    public boolean writer(OutputStream sink, Object data) {
        try {
            Writer writer = new OutputStreamWriter(sink, StandardCharsets.UTF_8);
            gson.toJson(data, writer);
            writer.flush();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
