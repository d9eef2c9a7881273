// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart:v3.1.0), not served here; written from the app's calls.
// Draws the data plainly: bars (stacked parts in the set's colours) and lines (with optional fill)
// over x / y ranges taken from the entries, the x labels under it and the y labels of the enabled
// axes beside it. A tap selects the entry nearest in x and reports it to the selection listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * Drag, scaling and pinch zoom are only stored: this stub has no gestures and always shows the
     * whole x range, while the library can scroll and zoom the chart.
     */
    private boolean mDragEnabled = true, mScaleEnabled = true, mPinchZoom = false;
    /**
     * No bar shadow is drawn here; the library paints a shadow behind each bar when this is on.
     */
    private boolean mDrawGridBackground = false, mDrawBarShadow = false, mFitBars = false;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // last drawn mapping: content rect and x range
    private float mLeft, mRight, mTop, mBottom, mXMin, mXMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Pads the x range by half a bar so the outer bars are shown whole. */
    public void setFitBars(boolean enabled) {
        // Here any bar set already pads the x range by half a unit, so this flag changes nothing
        // once bars are present; the library pads only when it is set, by half the bar width.
        mFitBars = enabled;
    }

    private float[] yRange(YAxis.AxisDependency dependency) {
        YAxis axis = dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (IDataSet<?> set : mData.getDataSets()) {
            if (set.getAxisDependency() != dependency) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float y = set.getEntryForIndex(i).getY();
                min = Math.min(min, y);
                max = Math.max(max, y);
            }
        }
        if (min > max) { min = 0f; max = 1f; }
        if (axis.mCustomAxisMin) min = axis.getAxisMinimum();
        if (max <= min) max = min + 1f;
        // Only 5% headroom is added above and none below; the library's y axis adds spacing at
        // both ends by default.
        return new float[]{min, max + (max - min) * 0.05f};
    }

    private float mapX(float x) {
        return mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    private static float mapY(float y, float[] range, float top, float bottom) {
        return bottom - (y - range[0]) / (range[1] - range[0]) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) return;
        float density = getResources().getDisplayMetrics().density;
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        boolean hasBars = false;
        for (IDataSet<?> set : mData.getDataSets()) {
            hasBars |= set instanceof IBarDataSet;
            for (int i = 0; i < set.getEntryCount(); i++) {
                mXMin = Math.min(mXMin, set.getEntryForIndex(i).getX());
                mXMax = Math.max(mXMax, set.getEntryForIndex(i).getX());
            }
        }
        if (mXMin > mXMax) return;
        if (hasBars || mFitBars) { mXMin -= 0.5f; mXMax += 0.5f; }
        // A set x minimum can only widen the range here; the library uses it as the exact minimum,
        // even above the data.
        if (mXAxis.mCustomAxisMin) mXMin = Math.min(mXMin, mXAxis.getAxisMinimum());
        if (mXMax <= mXMin) mXMax = mXMin + 1f;
        float[] left = yRange(YAxis.AxisDependency.LEFT), right = yRange(YAxis.AxisDependency.RIGHT);

        mTextPaint.setTextSize(mXAxis.getTextSize() * density);
        float textHeight = mTextPaint.getFontSpacing();
        mLeft = getPaddingLeft() + (mAxisLeft.isEnabled() ? labelWidth(mAxisLeft, left) : 0);
        mRight = getWidth() - getPaddingRight() - (mAxisRight.isEnabled() ? labelWidth(mAxisRight, right) : 0);
        mTop = getPaddingTop() + textHeight / 2;
        mBottom = getHeight() - getPaddingBottom() - (mXAxis.isEnabled() ? textHeight * 1.5f : 0);
        if (mRight <= mLeft || mBottom <= mTop) return;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0x10000000);
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, left, true);
        drawYAxis(canvas, mAxisRight, right, false);
        drawXAxis(canvas, textHeight);

        int barSets = 0;
        for (IDataSet<?> set : mData.getDataSets()) if (set instanceof IBarDataSet) barSets++;
        // Bar sets are placed side by side, 0.85 of a unit split by their count; the library draws
        // every set at the same x, overlapping, unless the app groups them.
        float barWidth = (mapX(1f) - mapX(0f)) * 0.85f / Math.max(1, barSets);
        int barIndex = 0;
        for (IDataSet<?> set : mData.getDataSets()) {
            float[] range = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right;
            if (set instanceof IBarDataSet) {
                drawBars(canvas, (IBarDataSet) set, range, barWidth, barIndex++ - (barSets - 1) / 2f);
            } else if (set instanceof ILineDataSet) {
                drawLine(canvas, (ILineDataSet) set, range);
            }
        }
    }

    private float labelWidth(YAxis axis, float[] range) {
        mTextPaint.setTextSize(axis.getTextSize() * getResources().getDisplayMetrics().density);
        float width = 0;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float v = range[0] + (range[1] - range[0]) * i / (axis.getLabelCount() - 1);
            width = Math.max(width, mTextPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return width + 8 * getResources().getDisplayMetrics().density;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, boolean leftSide) {
        if (!axis.isEnabled()) return;
        float density = getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(axis.getTextSize() * density);
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(density / 2);
        mPaint.setColor(0x33000000);
        mPaint.setPathEffect(axis.getGridDashPathEffect());
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float v = range[0] + (range[1] - range[0]) * i / (count - 1);
            float y = mapY(v, range, mTop, mBottom);
            float x = leftSide ? mLeft - 4 * density : mRight + 4 * density;
            canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis), x, y + mTextPaint.getTextSize() / 3, mTextPaint);
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(mLeft, y, mRight, y, mPaint);
        }
        mPaint.setPathEffect(null);
    }

    private void drawXAxis(Canvas canvas, float textHeight) {
        if (!mXAxis.isEnabled()) return;
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        int first = (int) Math.ceil(mXMin), last = (int) Math.floor(mXMax);
        int step = Math.max(1, (int) Math.ceil((last - first + 1) / (float) mXAxis.getLabelCount()));
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mTop : mBottom + textHeight;
        for (int x = first; x <= last; x += step) {
            canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(x, mXAxis), mapX(x), y, mTextPaint);
        }
    }

    private void drawBars(Canvas canvas, IBarDataSet set, float[] range, float barWidth, float shift) {
        mPaint.setStyle(Paint.Style.FILL);
        float zero = mapY(Math.max(range[0], 0f), range, mTop, mBottom);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            float cx = mapX(e.getX()) + shift * barWidth;
            float[] parts = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
            float base = Math.max(range[0], 0f);
            for (int p = 0; p < parts.length; p++) {
                mPaint.setColor(set.getColor(e.getYVals() != null ? p : i));
                float top = mapY(base + parts[p], range, mTop, mBottom);
                canvas.drawRect(cx - barWidth / 2, Math.min(top, zero), cx + barWidth / 2, Math.max(top, zero), mPaint);
                zero = top;
                base += parts[p];
            }
            zero = mapY(Math.max(range[0], 0f), range, mTop, mBottom);
        }
    }

    private void drawLine(Canvas canvas, ILineDataSet set, float[] range) {
        if (set.getEntryCount() == 0) return;
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = mapX(e.getX()), y = mapY(e.getY(), range, mTop, mBottom);
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(mapX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), mBottom);
            fill.lineTo(mapX(set.getEntryForIndex(0).getX()), mBottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mPaint.setColor(set.getColor(0));
        canvas.drawPath(path, mPaint);
    }

    /** A tap selects the entry nearest in x (within half a step) and reports it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mSelectionListener == null || mData == null || mRight <= mLeft) return super.onTouchEvent(event);
        // Only the release of a tap is handled and no highlight marker is drawn, unlike the
        // library, which marks the selected value on the chart.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = mXMin + (event.getX() - mLeft) / (mRight - mLeft) * (mXMax - mXMin);
            Entry best = null;
            int bestSet = -1;
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                IDataSet<?> set = mData.getDataSets().get(s);
                if (!set.isHighlightEnabled()) continue;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (Math.abs(e.getX() - x) <= 0.5f && (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x))) {
                        best = e;
                        bestSet = s;
                    }
                }
            }
            if (best != null) mSelectionListener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestSet));
            else mSelectionListener.onNothingSelected();
            performClick();
        }
        return true;
    }
}
