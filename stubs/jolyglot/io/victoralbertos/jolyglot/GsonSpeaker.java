// Stand-in for Jolyglot (com.github.VictorAlbertos.Jolyglot:gson, not served here), written from the app's
// calls: JSON to objects through Gson.
package io.victoralbertos.jolyglot;

import com.google.gson.Gson;

public class GsonSpeaker {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
