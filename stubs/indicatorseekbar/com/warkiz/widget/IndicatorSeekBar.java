// Stand-in for IndicatorSeekBar 2.x (com.github.warkiz.widget:indicatorseekbar:2.x), not served here; written from the app's calls.
// A SeekBar (0..100) that reports through OnSeekChangeListener and draws the custom tick texts under
// its track; while dragged it shows the progress in the indicator text format as its tooltip text.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Extends the platform SeekBar, whereas the library's IndicatorSeekBar is a View that draws its
 * own track, thumb, ticks and indicator bubble. The indicator here is only the tooltip text, which
 * the platform shows on long press or hover, and never below API 26.
 */
public class IndicatorSeekBar extends AppCompatSeekBar {
    private OnSeekChangeListener listener;
    private String[] tickTexts;
    private String indicatorTextFormat;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tickTextSpace;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setMax(100);
        tickPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        tickPaint.setTextAlign(Paint.Align.CENTER);
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (indicatorTextFormat != null && fromUser) {
                    // Only ${PROGRESS} is filled in. The library also replaces ${TICK_TEXT} with
                    // the current tick text, which stays literal here.
                    setTooltipTextCompat(indicatorTextFormat.replace("${PROGRESS}", String.valueOf(progress)));
                }
                if (listener != null) {
                    SeekParams params = new SeekParams(IndicatorSeekBar.this);
                    params.progress = progress;
                    params.progressFloat = progress;
                    params.fromUser = fromUser;
                    listener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    private void setTooltipTextCompat(CharSequence text) {
        if (android.os.Build.VERSION.SDK_INT >= 26) setTooltipText(text);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Texts drawn evenly under the track, first at the start, last at the end. */
    public void customTickTexts(String[] tickTexts) {
        this.tickTexts = tickTexts;
        int space = tickTexts == null || tickTexts.length == 0 ? 0 : (int) (tickPaint.getFontSpacing() + 0.5f);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() - tickTextSpace + space);
        tickTextSpace = space;
        requestLayout();
        invalidate();
    }

    /** "${PROGRESS}" in the format stands for the progress. */
    public void setIndicatorTextFormat(String format) {
        this.indicatorTextFormat = format;
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tickTexts == null || tickTexts.length == 0) return;
        tickPaint.setColor(getCurrentTextColor());
        int left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float y = getHeight() - tickTextSpace / 4f;
        int n = tickTexts.length;
        for (int i = 0; i < n; i++) {
            float x = n == 1 ? (left + right) / 2f : left + (right - left) * i / (float) (n - 1);
            canvas.drawText(tickTexts[i], x, y, tickPaint);
        }
    }

    private int getCurrentTextColor() {
        android.content.res.TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary});
        int color = a.getColor(0, 0xFF888888);
        a.recycle();
        return color;
    }
}
