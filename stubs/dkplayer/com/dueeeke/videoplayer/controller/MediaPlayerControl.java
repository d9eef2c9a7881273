// Stand-in for DKVideoPlayer 3.x (com.github.dueeeke.dkplayer:dkplayer-java / dkplayer-ui:3.x), not served here; written from the app's calls.
package com.dueeeke.videoplayer.controller;

/** What a controller may do with the player. */
public interface MediaPlayerControl {
    void start();

    void pause();

    boolean isPlaying();
}
