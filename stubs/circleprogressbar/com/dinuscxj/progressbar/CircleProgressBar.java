// Stand-in for CircleProgressBar 1.3 (com.dinuscxj:circleprogressbar:1.3.0), not served here; written from the
// app's calls. A ProgressBar drawn as a ring: a grey track, an arc for the progress and the percentage inside.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only ProgressBar's own attributes are read from attrs. The library's CircleProgressBar also
     * reads its ring attributes (stroke width, colours, text size, style) from there. This stub
     * fixes them: a 4dp round stroke, 11dp text and the two colours set in onDraw.
     */
    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
        float density = context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(11 * density);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = mPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mRect.set(cx - size / 2 + stroke / 2, cy - size / 2 + stroke / 2, cx + size / 2 - stroke / 2, cy + size / 2 - stroke / 2);
        mPaint.setColor(0xFFE0E0E0);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(0xFF4CAF50);
        float fraction = getMax() <= 0 ? 0 : getProgress() / (float) getMax();
        canvas.drawArc(mRect, -90, 360 * fraction, false, mPaint);
        mTextPaint.setColor(0xFF4CAF50);
        canvas.drawText(Math.round(fraction * 100) + "%", cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }
}
