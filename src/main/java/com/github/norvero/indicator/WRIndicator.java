/*
 * Computes Williams %R for every bar and draws it as a single line with a label. For each bar it
 * finds the highest high and lowest low over the last m bars, where m is the first value from
 * getValueEx(). It then scales the close into that range as -(high - close) / (high - low) * 100.
 * onDataChange fills wr1Values for all bars, onDataFooterChange redoes only the changed tail, and
 * the draw methods read the list by bar index.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.KLineData;
import com.github.norvero.indicator.params.WRParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WRIndicator extends Indicator<WRParam> {
    /**
     * One %R value per bar, index-aligned with the data.
     */
    private List<Double> wr1Values = new ArrayList<>();
    private Paint mPaint;

    public WRIndicator(@NonNull final IndicatorGroup kLineSheetBase, @NonNull final WRParam param) {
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
     * Returns 0 when high equals low, so a flat window does not divide by zero. With high 20, low
     * 10 and close 15 the result is -(20-15)/10*100 = -50.
     */
    private double calcWR(double[] maxValues, double close) {
        if (maxValues[0] - maxValues[1] == 0) {
            return 0;
        }
        return -(maxValues[0] - close) / (maxValues[0] - maxValues[1]) * 100;
    }

    /**
     * Returns [highest high, lowest low] over bars index-m+1..index, clipped at 0: with m=14,
     * index 5 scans bars 0..5.
     */
    public static double[] findMaxValues(List<KLineData> data, int m, int index) {
        double[] maxValues = {Double.MIN_VALUE, Double.MAX_VALUE};
        for (int i = Math.max(0, index - m + 1); i <= index; i++) {
            KLineData k = data.get(i);
            maxValues[0] = Math.max(maxValues[0], k.high());
            maxValues[1] = Math.min(maxValues[1], k.low());
        }
        return maxValues;
    }

    @Override
    public void calcMinMaxValue(final double[] minMax) {
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            minMax[0] = Math.min(minMax[0], wr1Values.get(i));
            minMax[1] = Math.max(minMax[1], wr1Values.get(i));
        }
    }

    @Override
    public void onDataChange() {
        wr1Values.clear();
        if (mModel.data.isEmpty()) return;

        final int size = mModel.data.size();
        final int m = mParam.indexModel.getValueEx().get(0);
        for (int i = 0; i < size; i++) {
            // Each value depends only on its own window, so bars are computed independently.
            double[] maxValues = findMaxValues(mModel.data, m, i);
            wr1Values.add(calcWR(maxValues, mModel.data.get(i).close()));
        }
    }

    @Override
    public void onDataFooterChange(final int num) {
        final int size = mModel.data.size();
        // n is the first changed bar. Since findMaxValues clips at 0 and each value needs only its
        // own window, no full rebuild is needed even for short data.
        final int n = size - num;

        for (int i = n; i < size; i++) {
            double[] maxValues = findMaxValues(mModel.data, mParam.indexModel.getValueEx().get(0), i);
            if (i >= wr1Values.size()) {
                wr1Values.add(calcWR(maxValues, mModel.data.get(i).close()));
            } else {
                wr1Values.set(i, calcWR(maxValues, mModel.data.get(i).close()));
            }
        }
    }

    @Override
    public void onDataHeaderChange(final int num) {
        // Front insertion shifts every index, so the whole list is recomputed.
        onDataChange();
    }

    @Override
    public void onDraw(final Canvas canvas) {
    }

    @Override
    public void onDrawOver(final Canvas canvas) {
        if (mParam.indexModel.getVisibleEx().get(0)) {
            // Colour and width are set once, so every segment of the line looks the same.
            mPaint.setColor(mParam.indexModel.getColorEx().get(0));
            mPaint.setStrokeWidth(mParam.indexModel.getWidthEx().get(0));
            // Starts one past sIndex because each segment joins bar i-1 to bar i.
            for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getY(wr1Values.get(i - 1)),
                        mModel.getX(i, 0), mGroup.getY(wr1Values.get(i)), mPaint);
            }
        }
    }

    @Override
    public float onDrawText(final Canvas canvas, final float px, final float py) {
        if (mModel.index == -1) {
            // No bar is selected, so no label is drawn and no height is used.
            return 0;
        }
        final Paint.FontMetrics metrics = mPaint.getFontMetrics();
        final float lineHeight = metrics.descent - metrics.ascent;
        mPaint.setColor(mModel.textColor);

        float x = px;
        String text = String.format(Locale.CHINA, "WR(%d) ", mParam.indexModel.getValueEx().get(0));
        x += drawText(canvas, text, x, py + lineHeight, mPaint);

        // The value is shown only while its line is visible, in the line's colour.
        if (mParam.indexModel.getVisibleEx().get(0)) {
            mPaint.setColor(mParam.indexModel.getColorEx().get(0));
            text = String.format(Locale.CHINA, " WR1:%.3f ", wr1Values.get(mModel.index));
            x += drawText(canvas, text, x, py + lineHeight, mPaint);
        }

        // The label always fits on one line, so one line height is used.
        return lineHeight;
    }
}
