// Stand-in for RollingTextView 1.2 (com.github.YvesCheung:RollingText:1.2.3), not served here; written from the app's calls.
// A TextView: a new text rolls in from above (SCROLL_DOWN) or below over the animation duration with
// the interpolator, and the animator listeners hear that animation.
package com.yy.mobile.rollingtextview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;
import com.yy.mobile.rollingtextview.strategy.Direction;

import java.util.ArrayList;
import java.util.List;

public class RollingTextView extends AppCompatTextView {
    private long animationDuration = 750L;
    private Interpolator animationInterpolator;
    private CharOrderStrategy charStrategy;
    private final List<CharSequence> charOrders = new ArrayList<>();
    private final List<Animator.AnimatorListener> listeners = new ArrayList<>();
    private ValueAnimator animator;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                roll();
            }
        });
    }

    /**
     * This stub moves the whole view by one text size and fades it in, while the library draws
     * each character scrolling through its char order inside the view.
     */
    private void roll() {
        if (animator != null) animator.cancel();
        final float distance = getTextSize();
        final float sign = charStrategy != null && charStrategy.getDirection() == Direction.SCROLL_UP ? 1f : -1f;
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(animationDuration);
        if (animationInterpolator != null) animator.setInterpolator(animationInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                setTranslationY(sign * f * distance);
                setAlpha(1f - f);
            }
        });
        for (Animator.AnimatorListener l : listeners) animator.addListener(l);
        animator.start();
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        animationInterpolator = interpolator;
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        charStrategy = strategy;
    }

    /** The characters in the order they roll through; this stand-in rolls the whole text at once. */
    public void addCharOrder(CharSequence orderList) {
        charOrders.add(orderList);
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        listeners.add(listener);
    }

    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        listeners.remove(listener);
    }
}
