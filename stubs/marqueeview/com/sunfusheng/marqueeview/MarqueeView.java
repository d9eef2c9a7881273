// Stand-in for MarqueeView 1.4 (com.sunfusheng:marqueeview:1.4.1), not served here; written from the app's calls.
// A ViewFlipper showing one message at a time, each sliding up into view every 3 seconds.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView<T> extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 1000;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    /** Shows the messages (their text: CharSequence or toString()), flipping when there is more than one. */
    public void startWithList(List<T> messages) {
        stopFlipping();
        removeAllViews();
        clearAnimation();
        if (messages == null || messages.isEmpty()) return;
        for (T message : messages) {
            TextView textView = new TextView(getContext());
            textView.setText(message instanceof CharSequence ? (CharSequence) message : String.valueOf(message));
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            addView(textView);
        }
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        if (messages.size() > 1) startFlipping();
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }
}
