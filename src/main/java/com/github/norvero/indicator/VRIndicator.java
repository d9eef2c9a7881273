/*
 * Computes the VR ratio for each bar and a moving average of it, then draws both as lines with a
 * label row. The first value from getValueEx() is the window N of bar-to-bar changes, and the
 * second is the average period M. Each change's volume is sorted into up, down or flat by
 * comparing its close with the previous close. Rising, falling and flat volume are summed over the
 * window, and VR is (up + flat/2) / (down + flat/2) * 100. onDataChange rebuilds both lists, and
 * onDataFooterChange rebuilds the window sums just before the changed tail and slides from there.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.indicator.params.VRParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VRIndicator extends Indicator<VRParam> {
    /**
     * VR per bar, kept index-aligned with the data; index 0 holds a 0 placeholder because bar 0
     * has no change.
     */
    private List<Double> values = new ArrayList<>();
    /**
     * Average of values per bar, in the same indexing; entries calcMa cannot fill are 0.
     */
    private List<Double> maValues = new ArrayList<>();
    private Paint mPaint;

    public VRIndicator(@NonNull final IndicatorGroup kLineSheetBase, @NonNull final VRParam param) {
        super(kLineSheetBase, param);
        // 已有数据时立即计算
        if (!mModel.data.isEmpty()) {
            onDataChange();
        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mModel.strokeWidth);
        mPaint.setTextSize(mModel.textSize);
    }

    /**
     * 计算指定索引的成交量
     *
     * @param index 索引
     * @return [上涨, 下跌, 平盘]
     */
    private double[] calc3Volume(int index) {
        // Needs index of at least 1 because it reads the previous close. For example, a close
        // moving from 10 to 11 on volume 500 yields [500, 0, 0].
        double sub = mModel.data.get(index).close() - mModel.data.get(index - 1).close();
        double volume = mModel.data.get(index).volume();
        if (sub > 0) { // 上涨
            return new double[]{volume, 0, 0};
        } else if (sub < 0) { // 下跌
            return new double[]{0, volume, 0};
        } else { // 平盘
            return new double[]{0, 0, volume};
        }
    }

    private double calcMa(int index) {
        // Returns 0 while index is at most M+1. Otherwise it averages the M values ending at
        // index: with M=6, index 8 averages values[3..8].
        if (index <= mParam.indexModel.getValueEx().get(1) + 1) return 0;
        double sum = 0;
        for (int i = index - mParam.indexModel.getValueEx().get(1) + 1; i <= index; i++) {
            sum += values.get(i);
        }
        return sum / mParam.indexModel.getValueEx().get(1);
    }

    @Override
    public void calcMinMaxValue(final double[] minMax) {
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            // Only VR values from index N-1 and averages from index N+M-2 onward widen the range,
            // so early placeholder values do not stretch the axis.
            if (i >= mParam.indexModel.getValueEx().get(0) - 1) {
                minMax[0] = Math.min(minMax[0], values.get(i));
                minMax[1] = Math.max(minMax[1], values.get(i));
            }

            if (i >= mParam.indexModel.getValueEx().get(0) + mParam.indexModel.getValueEx().get(1) - 1 - 1) {
                minMax[0] = Math.min(minMax[0], maValues.get(i));
                minMax[1] = Math.max(minMax[1], maValues.get(i));
            }
        }
    }

    @Override
    public void onDataChange() {
        values.clear();
        maValues.clear();
        if (mModel.data.isEmpty()) return;

        int size = mModel.data.size();

        // Bar 0 has no previous close, so it is left out of all three sums.
        double p = 0; // 上涨
        double q = 0;// 下跌
        double r = 0; // 平盘

        // The placeholders keep both lists aligned with data indices, so entry i always belongs to
        // bar i.
        values.add(0d);
        maValues.add(0d);

        for (int i = 1; i < size; i++) {
            double[] dds = calc3Volume(i);
            p += dds[0];
            q += dds[1];
            r += dds[2];

            // Keeps exactly N changes in the sums: with N=3, at i=4 the change at bar 1 is
            // subtracted, leaving bars 2, 3 and 4.
            if (i > mParam.indexModel.getValueEx().get(0)) { // 移除窗口外的数据
                double[] vs = calc3Volume(i - mParam.indexModel.getValueEx().get(0));
                p -= vs[0];
                q -= vs[1];
                r -= vs[2];
            }

            double value;

            // 防止分母为0
            if (q == 0 && r == 0) {
                value = 0;
            } else {
                // With up 300, down 100 and flat 200, VR = (300+100)/(100+100)*100 = 200.
                value = (p + 0.5 * r) / (q + 0.5 * r) * 100;
            }
            values.add(value);
            // calcMa reads values up to i, so the value for i must be added first.
            maValues.add(calcMa(i));
        }
    }

    @Override
    public void onDataFooterChange(final int num) {
        int size = mModel.data.size();
        int n = size - num;
        // At least N earlier changes are needed to rebuild the window sums, and n-N must be at
        // least 1 for calc3Volume; otherwise everything is recomputed.
        if (n <= mParam.indexModel.getValueEx().get(0)) {
            onDataChange();
            return;
        }

        double p = 0, q = 0, r = 0;
        // Rebuilds the sums over changes n-N..n-1, the same window onDataChange held just before
        // bar n.
        for (int i = n - mParam.indexModel.getValueEx().get(0); i < n; i++) {
            double[] dds = calc3Volume(i);
            p += dds[0];
            q += dds[1];
            r += dds[2];
        }

        for (int i = n; i < size; i++) {
            double[] dds = calc3Volume(i);
            p += dds[0];
            q += dds[1];
            r += dds[2];

            // i is at least n, which is greater than N, so a change always leaves the window here.
            double[] vs = calc3Volume(i - mParam.indexModel.getValueEx().get(0));
            p -= vs[0];
            q -= vs[1];
            r -= vs[2];

            double value;
            // 防止分母为0
            if (q == 0 && r == 0) {
                value = 0;
            } else {
                value = (p + 0.5 * r) / (q + 0.5 * r) * 100;
            }
            if (i >= values.size()) {
                values.add(value);
            } else {
                values.set(i, value);
            }

            // values[i] was just replaced, so the average sees the updated value.
            value = calcMa(i);
            if (i >= maValues.size()) {
                maValues.add(value);
            } else {
                maValues.set(i, value);
            }
        }
    }

    @Override
    public void onDataHeaderChange(final int num) {
        // Bars added at the front shift every index and change the window sums, so both lists are
        // rebuilt.
        onDataChange();
    }

    /**
     * Both lines are drawn in onDrawOver, so nothing is drawn beneath them here.
     */
    @Override
    public void onDraw(final Canvas canvas) {
    }

    @Override
    public void onDrawOver(final Canvas canvas) {
        for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
            // The VR line starts at bar N and the average line at bar N+M-1, each only if its
            // visible flag is set; both use the width set in the constructor.
            if (mParam.indexModel.getVisibleEx().get(0) && i >= mParam.indexModel.getValueEx().get(0)) {
                mPaint.setColor(mModel.colors[0]);
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getY(values.get(i - 1)),
                        mModel.getX(i, 0), mGroup.getY(values.get(i)), mPaint);
            }

            if (mParam.indexModel.getVisibleEx().get(1) && i >= mParam.indexModel.getValueEx().get(0) +
                    mParam.indexModel.getValueEx().get(1) - 1) {
                mPaint.setColor(mModel.colors[1]);
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getY(maValues.get(i - 1)),
                        mModel.getX(i, 0), mGroup.getY(maValues.get(i)), mPaint);
            }
        }
    }

    @Override
    public float onDrawText(final Canvas canvas, final float px, final float py) {
        final Paint.FontMetrics metrics = mPaint.getFontMetrics();
        final float lineHeight = metrics.descent - metrics.ascent;
        mPaint.setColor(mModel.textColor);

        String text = String.format(Locale.CHINA, "VR(%d,%d) ", mParam.indexModel.getValueEx().get(0),
                mParam.indexModel.getValueEx().get(1));
        // drawText's result is added to x so each later piece starts where the previous one ended.
        float x = px + drawText(canvas, text, px, py + lineHeight, mPaint);
        mPaint.setColor(mModel.colors[0]);
        text = String.format(Locale.CHINA, " VR:%.3f ", values.get(mModel.index));
        x += drawText(canvas, text, x, py + lineHeight, mPaint);
        mPaint.setColor(mModel.colors[1]);
        text = String.format(Locale.CHINA, " MAVR:%.3f ", maValues.get(mModel.index));
        drawText(canvas, text, x, py + lineHeight, mPaint);
        // All three pieces share one line, so one line height is used.
        return lineHeight;
    }
}
