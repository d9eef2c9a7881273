// Stand-in for DKVideoPlayer 3.x (com.github.dueeeke.dkplayer:dkplayer-java / dkplayer-ui:3.x), not served here; written from the app's calls.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

/** A view laid over the video, given the player to control. */
public abstract class BaseVideoController extends FrameLayout {
    protected MediaPlayerControl mControlWrapper;

    public BaseVideoController(Context context) {
        super(context);
    }

    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mControlWrapper = mediaPlayer;
    }
}
