// Stand-in for DKVideoPlayer 3.x (com.github.dueeeke.dkplayer:dkplayer-java / dkplayer-ui:3.x), not served here; written from the app's calls.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/** Shows the title at the top; a tap pauses or resumes the video. */
public class StandardVideoController extends BaseVideoController {
    private final TextView mTitle;

    public StandardVideoController(Context context) {
        super(context);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mTitle.setPadding(padding, padding, padding, padding);
        addView(mTitle, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper == null) return;
                if (mControlWrapper.isPlaying()) mControlWrapper.pause();
                else mControlWrapper.start();
            }
        });
    }

    /** Sets the title; a live stream (isLive) has no seek bar, and this controller has none anyway. */
    public void addDefaultControlComponent(String title, boolean isLive) {
        mTitle.setText(title);
        mTitle.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
    }
}
