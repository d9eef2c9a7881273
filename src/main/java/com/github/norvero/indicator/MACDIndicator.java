/*
 * Computes MACD from closing prices for every bar, then draws DIF and DEA as lines over a
 * zero-centred histogram of the MACD value. onDataChange rebuilds the three value lists and leaves
 * the EMAs of the last two bars in quickEma and slowEma. onDataFooterChange continues from that
 * cached state to update or append trailing bars, while onDataHeaderChange rebuilds everything.
 * Stored values are unscaled: calcMinMaxValue, the caption and getYWithRate apply
 * mModel.exchangeRate, and the axis range is made symmetric so zero sits mid-axis. Value slots 0
 * to 2 give the fast, slow and signal periods, and colour and width slots 2 to 5 style histogram
 * bars by sign and direction.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.Utils;
import com.github.norvero.indicator.params.MACDParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * DIF: 12日EMA – 26日EMA
 * DEA: DEA = 前一日DEA x 8/10 + 今日DIF x 2/10
 * MACD = (DIF－DEA) x 2
 */
public class MACDIndicator extends Indicator<MACDParam> {

    private List<Double> difValues = new ArrayList<>();
    private List<Double> deaValues = new ArrayList<>();
    private List<Double> macdValues = new ArrayList<>();
    /**
     * mPaint draws the DIF and DEA lines and the caption; mMacdPaint draws the histogram bars with
     * a 1px stroke.
     */
    private Paint mPaint, mMacdPaint;

    /**
     * Two-slot EMA caches: [0] holds the EMA of the bar before the last one computed and [1] the
     * EMA of that last bar. This lets onDataFooterChange redo the last bar from [0] without
     * rescanning the data.
     */
    private double[] quickEma = new double[2];
    private double[] slowEma = new double[2];

    public MACDIndicator(@NonNull IndicatorGroup group, @NonNull MACDParam param) {
        super(group, param);
        if (!mModel.data.isEmpty()) {
            onDataChange();
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mModel.strokeWidth);
        mPaint.setTextSize(mModel.textSize);
        mMacdPaint = new Paint();
        mMacdPaint.setStrokeWidth(1)/*宽度1px*/;
    }

    @Override
    public void calcMinMaxValue(double[] minMax) {
        // Each value is scaled by exchangeRate so the range matches the scaled y mapping used when
        // drawing.
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            minMax[0] = Math.min(minMax[0], difValues.get(i) * mModel.exchangeRate);
            minMax[0] = Math.min(minMax[0], deaValues.get(i) * mModel.exchangeRate);
            minMax[0] = Math.min(minMax[0], macdValues.get(i) * mModel.exchangeRate);
            minMax[1] = Math.max(minMax[1], difValues.get(i) * mModel.exchangeRate);
            minMax[1] = Math.max(minMax[1], deaValues.get(i) * mModel.exchangeRate);
            minMax[1] = Math.max(minMax[1], macdValues.get(i) * mModel.exchangeRate);
        }
        // 取出无限极大中的极大值，MACD是对称的，最大值、最小值互为相反数
        double maxMacdValue = Math.max(Math.abs(minMax[0]), Math.abs(minMax[1]));
        // Example: a scaled min of -3 and max of 5 become -5 and 5.
        minMax[0] = -maxMacdValue;
        minMax[1] = maxMacdValue;
    }

    @Override
    public void onDataChange() {
        difValues.clear();
        deaValues.clear();
        macdValues.clear();
        if (mModel.data.isEmpty()) return;
        int size = mModel.data.size();
        for (int i = 0; i < size; i++) {
            double close = mModel.data.get(i).close();
            // On the first bar DIF, DEA and MACD are 0, and both EMAs start at the close.
            if (i == 0) {
                difValues.add(0d);
                deaValues.add(0d);
                macdValues.add(0d);
                quickEma[1] = close;
                slowEma[1] = close;
            } else {
                // Current shifts into previous before computing, so after the loop [0] and [1]
                // hold the EMAs of the last two bars.
                quickEma[0] = quickEma[1];
                slowEma[0] = slowEma[1];
                quickEma[1] = calcEma(quickEma[0], close, mParam.indexModel.getValueEx().get(0));
                slowEma[1] = calcEma(slowEma[0], close, mParam.indexModel.getValueEx().get(1));
                double dif = quickEma[1] - slowEma[1];
                // DEA smooths DIF with the signal period, starting from the first bar's DEA of 0.
                double dea = calcEma(deaValues.get(i - 1), dif, mParam.indexModel.getValueEx().get(2));
                double macd = (dif - dea) * 2.0;
                difValues.add(dif);
                deaValues.add(dea);
                macdValues.add(macd);
            }
        }
    }

    @Override
    public void onDataFooterChange(int maxDataCount) {
        int size = mModel.data.size();
        for (int i = size - maxDataCount; i < size; i++) {
            double close = mModel.data.get(i).close();
            // A new bar shifts the cache so [0] becomes the EMA of bar i-1. For an existing bar,
            // [0] is kept and [1] is recomputed from it. Example: if only the last close changes,
            // i = size-1, [0] stays the EMA of bar size-2, and the last EMA is replaced.
            if (i >= difValues.size()) {
                // 底部新加一个数据，缓存备份
                quickEma[0] = quickEma[1];
                slowEma[0] = slowEma[1];
            }
            quickEma[1] = calcEma(quickEma[0], close, mParam.indexModel.getValueEx().get(0));
            slowEma[1] = calcEma(slowEma[0], close, mParam.indexModel.getValueEx().get(1));
            // An existing index is overwritten in place, otherwise the bar is appended; both
            // branches read DEA of bar i-1, so that entry must exist.
            if (i <= difValues.size() - 1) {
                double dif = quickEma[1] - slowEma[1];
                double dea = calcEma(deaValues.get(i - 1), dif, mParam.indexModel.getValueEx().get(2));
                double macd = (dif - dea) * 2.0;
                difValues.set(i, dif);
                deaValues.set(i, dea);
                macdValues.set(i, macd);
            } else {
                double dif = quickEma[1] - slowEma[1];
                double dea = calcEma(deaValues.get(i - 1), dif, mParam.indexModel.getValueEx().get(2));
                double macd = (dif - dea) * 2.0;
                difValues.add(dif);
                deaValues.add(dea);
                macdValues.add(macd);
            }
        }
    }

    @Override
    public void onDataHeaderChange(int maxDataCount) {
        onDataChange();
    }

    /**
     * An EMA with weight 2/(n+1) on the new value. For example, n 12, lastEma 10 and close 13 give
     * 10*11/13 + 13*2/13 = 136/13, about 10.46.
     */
    private double calcEma(double lastEma, double close, int n) {
        double divisor = n + 1;
        return lastEma * (n - 1) / divisor + close * 2.0 / divisor;
    }

    @Override
    public void onDrawOver(Canvas canvas) {
        // Visibility is checked per segment; each segment joins bar i-1 to bar i using scaled y.
        for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
            if (mParam.indexModel.getVisibleEx().get(0)) {
                mPaint.setColor(mParam.indexModel.getColorEx().get(0));
                mPaint.setStrokeWidth(mParam.indexModel.getWidthEx().get(0));
                canvas.drawLine(mModel.getX(i - 1, -0), mGroup.getYWithRate(difValues.get(i - 1)), mModel.getX(i, -0), mGroup.getYWithRate(difValues.get(i)), mPaint);
            }
            if (mParam.indexModel.getVisibleEx().get(1)) {
                mPaint.setColor(mParam.indexModel.getColorEx().get(1));
                mPaint.setStrokeWidth(mParam.indexModel.getWidthEx().get(1));
                canvas.drawLine(mModel.getX(i - 1, -0), mGroup.getYWithRate(deaValues.get(i - 1)), mModel.getX(i, -0), mGroup.getYWithRate(deaValues.get(i)), mPaint);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mParam.indexModel.getVisibleEx().get(2)) {
            // Zero-line position, compared with yMacd to decide which way each bar extends.
            float yZero = mGroup.getY(0d);
            // Starts at bar 1 or later because each bar is compared with the one before it.
            for (int i = Math.max(mModel.sIndex, 1); i < mModel.sIndex + mModel.sCount; i++) {
                // Slot choice: non-negative and not falling 2, non-negative and falling 3,
                // negative and not falling 4, negative and falling 5. A width of 0 in that slot
                // draws a hollow outline; any other width fills the bar.
                if (macdValues.get(i) >= 0d) {
                    mMacdPaint.setColor(macdValues.get(i) >= macdValues.get(i - 1) ? mParam.indexModel.getColorEx().get(2) : mParam.indexModel.getColorEx().get(3));
                    mMacdPaint.setStyle(macdValues.get(i) >= macdValues.get(i - 1) ? (mParam.indexModel.getWidthEx().get(2) == 0 ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE) : (mParam.indexModel.getWidthEx().get(3) == 0 ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE));
                } else {
                    mMacdPaint.setColor(macdValues.get(i) >= macdValues.get(i - 1) ? mParam.indexModel.getColorEx().get(4) : mParam.indexModel.getColorEx().get(5));
                    mMacdPaint.setStyle(macdValues.get(i) >= macdValues.get(i - 1) ? (mParam.indexModel.getWidthEx().get(4) == 0 ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE) : (mParam.indexModel.getWidthEx().get(5) == 0 ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE));
                }
                float yMacd = mGroup.getYWithRate(macdValues.get(i));
                // Insets the rectangle by half the stroke so its outline stays between getX(i, -1)
                // and getX(i, 1).
                float halfPaintWidth = mMacdPaint.getStrokeWidth() / 2;
                // Screen y grows downward, so yMacd at or above yZero on screen is a bar above the
                // axis; either way the smaller y is passed as the top.
                if (yMacd <= yZero) {
                    // 画在零轴之上，自然是从零轴由低向上画起了
                    canvas.drawRect(mModel.getX(i, -1) + halfPaintWidth, yMacd, mModel.getX(i, 1) - halfPaintWidth, yZero, mMacdPaint);
                } else {
                    // 画在零轴之下，自然是从零轴由高半天画下去了
                    canvas.drawRect(mModel.getX(i, -1) + halfPaintWidth, yZero, mModel.getX(i, 1) - halfPaintWidth, yMacd, mMacdPaint);
                }
            }
        }
    }

    /**
     * Caption for the selected bar, with values scaled by exchangeRate. Returns the text height,
     * or 0 when no bar is selected.
     */
    @Override
    public float onDrawText(Canvas canvas, float x, float y) {
        if (mModel.index == -1) {
            return 0;
        }
        float hText = mPaint.descent() - mPaint.ascent();
        mPaint.setColor(mModel.textColor);
        String msg = String.format(Locale.CHINA, "MACD(%d, %d, %d) ", (int) mParam.indexModel.getValueEx().get(0), (int) mParam.indexModel.getValueEx().get(1), (int) mParam.indexModel.getValueEx().get(2));
        x += drawText(canvas, msg, x, y + hText, mPaint);
        if (mParam.indexModel.getVisibleEx().get(0)) {
            mPaint.setColor(mParam.indexModel.getColorEx().get(0));
            msg = String.format(Locale.CHINA, " DIF:%s ", Utils.format02(difValues.get(mModel.index) * mModel.exchangeRate));
            x += drawText(canvas, msg, x, y + hText, mPaint);
        }
        if (mParam.indexModel.getVisibleEx().get(1)) {
            mPaint.setColor(mParam.indexModel.getColorEx().get(1));
            msg = String.format(Locale.CHINA, " DEA:%s ", Utils.format02(deaValues.get(mModel.index) * mModel.exchangeRate));
            x += drawText(canvas, msg, x, y + hText, mPaint);
        }
        if (mParam.indexModel.getVisibleEx().get(2)) {
            // The MACD text colour comes from mModel.colors[2], not from the colour slots used for
            // the histogram.
            mPaint.setColor(mModel.colors[2]);
            msg = String.format(Locale.CHINA, " MACD:%s ", Utils.format02(macdValues.get(mModel.index) * mModel.exchangeRate));
            drawText(canvas, msg, x, y + hText, mPaint);
        }
        return hText;
    }

}
