/*
 * Keeps a float progress value that a ValueAnimator moves toward each target, redrawing on every
 * frame. setProgress restarts the animation from wherever the ring is now. onDraw turns the value
 * into a clockwise arc starting at the top.
 */
package com.valmeza.livingdetection.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring around the preview showing the detection's progress (0-100), animated to each new value. */
public class CircularProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private ValueAnimator animator;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        paint.setColor(Color.parseColor("#F7931A"));
    }

    public int getProgress() {
        // Rounds the animated value, so 42.6 in mid-animation reads as 43.
        return Math.round(progress);
    }

    public void setProgress(int target, int durationMillis) {
        // Targets outside 0-100 are clamped, so a target of 130 animates to 100.
        int clamped = Math.max(0, Math.min(100, target));
        // Stops the running animation so two animators never write progress at the same time.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(progress, clamped);
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        // Insets by half the stroke width so the 8 px line is not cut off at the view's edges.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // Starts at 12 o'clock; a progress of 25 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, paint);
    }
}
