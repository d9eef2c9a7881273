// Stand-in for DKVideoPlayer 3.x (com.github.dueeeke.dkplayer:dkplayer-java / dkplayer-ui:3.x), not served here; written from the app's calls.
// Plays the url through the platform's android.widget.VideoView (the system MediaPlayer), with the
// controller laid over it.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;

/**
 * P is never used: playback always runs on android.widget.VideoView. The library picks the decoder
 * through its player factory.
 */
public class VideoView<P extends AbstractPlayer> extends FrameLayout implements MediaPlayerControl {
    private final android.widget.VideoView mPlayerView;
    private BaseVideoController mVideoController;
    private String mUrl;
    private boolean mPrepared;

    public VideoView(Context context) {
        super(context);
        mPlayerView = new android.widget.VideoView(context);
        addView(mPlayerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setUrl(String url) {
        mUrl = url;
        mPrepared = false;
    }

    public void setVideoController(BaseVideoController mediaController) {
        if (mVideoController != null) removeView(mVideoController);
        mVideoController = mediaController;
        if (mediaController != null) {
            mediaController.setMediaPlayer(this);
            addView(mediaController, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void start() {
        if (mUrl == null) return;
        if (!mPrepared) {
            mPlayerView.setVideoURI(Uri.parse(mUrl));
            mPrepared = true;
        }
        mPlayerView.start();
    }

    @Override
    public void pause() {
        mPlayerView.pause();
    }

    @Override
    public boolean isPlaying() {
        return mPlayerView.isPlaying();
    }

    public void resume() {
        if (mPrepared) mPlayerView.start();
    }

    public void release() {
        mPlayerView.stopPlayback();
        mPrepared = false;
    }
}
