/*
 * Computes the KDJ stochastic oscillator for every bar in the shared model data and draws it as
 * three polylines plus a caption. onDataChange rebuilds the K, D and J lists from scratch.
 * onDataFooterChange recomputes only the trailing bars, and onDataHeaderChange falls back to a
 * full rebuild. calcMinMaxValue and the drawing methods then index those lists by bar position, so
 * the lists must cover every visible bar. Slots 0, 1 and 2 of indexModel's value list give the RSV
 * window and the K and D smoothing periods, while the same slots of the visibility, colour and
 * width lists style the K, D and J lines.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.KLineData;
import com.github.norvero.indicator.params.KDJParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class KDJIndicator extends Indicator<KDJParam> {

    /**
     * Fixed reference levels handed out by yAxis() for this indicator's axis.
     */
    private static final double[] yAxis = {20, 50, 80};
    private List<Double> kValues = new ArrayList<>();
    private List<Double> dValues = new ArrayList<>();
    private List<Double> jValues = new ArrayList<>();
    /**
     * Shared by the lines and the caption text, so colour and stroke width are set again before
     * each use.
     */
    private Paint mPaint;

    public KDJIndicator(@NonNull IndicatorGroup group, @NonNull KDJParam param) {
        super(group, param);
        // Values are computed before the paint exists; onDataChange only fills the value lists and
        // never touches mPaint.
        if (!mModel.data.isEmpty()) {
            onDataChange();
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mModel.strokeWidth);
        mPaint.setTextSize(mModel.textSize);
    }

    /**
     * Raw stochastic value of bar index: where its close sits between the lowest low and the
     * highest high of up to n bars ending at index, scaled to 0..100. For example, low 10, high 20
     * and close 15 give 50. A flat window (diff 0) returns 0 instead of dividing by zero.
     */
    private static double calcRSV(List<KLineData> data, int n, int index) {
        double max = Double.MIN_VALUE;
        double min = Double.MAX_VALUE;
        // Example: n 9 and index 3 give max(0, -5) = 0, so early bars use the shorter window 0..3.
        int sIndex = Math.max(0, index + 1 - n); // index + 1表示在index处开始向前找n条线，如果到了0还找不到n条，要设置sIndex=0，否则数组越界了。
        for (int i = sIndex; i <= index; i++) {
            KLineData kData = data.get(i);
            min = Math.min(min, kData.low());
            max = Math.max(max, kData.high());
        }
        KLineData kData = data.get(index);
        double diff = max - min;
        if (diff == 0) return 0;
        return (kData.close() - min) / diff * 100d;
    }

    /**
     * Smoothing that gives the new value weight 1/N. For example, prev 50, value 80 and N 3 give
     * 50*2/3 + 80/3 = 60.
     */
    private static double calcSMA(double prev, double value, int N) {
        return prev * (N - 1.0) / N + value / N;
    }

    /**
     * Widens the caller's pair (min in [0], max in [1]) over visible bars sIndex ..
     * sIndex+sCount-1. J is included because 3K-2D can leave the 0..100 range.
     */
    @Override
    public void calcMinMaxValue(double[] minMax) {
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            minMax[0] = Math.min(minMax[0], kValues.get(i));
            minMax[0] = Math.min(minMax[0], dValues.get(i));
            minMax[0] = Math.min(minMax[0], jValues.get(i));
            minMax[1] = Math.max(minMax[1], kValues.get(i));
            minMax[1] = Math.max(minMax[1], dValues.get(i));
            minMax[1] = Math.max(minMax[1], jValues.get(i));
        }
    }

    @Override
    public void onDrawOver(Canvas canvas) {
        if (mParam.indexModel.getVisibleEx().get(0)) {
            mPaint.setColor(mParam.indexModel.getColorEx().get(0));
            mPaint.setStrokeWidth(mParam.indexModel.getWidthEx().get(0));
            // Starts one past sIndex so each segment joins bar i-1 to bar i; with sCount 1 no
            // segment is drawn.
            for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getY(kValues.get(i - 1)), mModel.getX(i, 0), mGroup.getY(kValues.get(i)), mPaint);
            }
        }
        if (mParam.indexModel.getVisibleEx().get(1)) {
            mPaint.setColor(mParam.indexModel.getColorEx().get(1));
            mPaint.setStrokeWidth(mParam.indexModel.getWidthEx().get(1));
            for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getY(dValues.get(i - 1)), mModel.getX(i, 0), mGroup.getY(dValues.get(i)), mPaint);
            }
        }
        if (mParam.indexModel.getVisibleEx().get(2)) {
            mPaint.setColor(mParam.indexModel.getColorEx().get(2));
            mPaint.setStrokeWidth(mParam.indexModel.getWidthEx().get(2));
            for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getY(jValues.get(i - 1)), mModel.getX(i, 0), mGroup.getY(jValues.get(i)), mPaint);
            }
        }
    }

    @Override
    public void onDataChange() {
        kValues.clear();
        dValues.clear();
        jValues.clear();
        // The lists are cleared first, so empty data leaves them empty rather than stale.
        if (mModel.data.isEmpty()) return;
        int size = mModel.data.size();
        int n = mParam.indexModel.getValueEx().get(0);
        int m1 = mParam.indexModel.getValueEx().get(1);
        int m2 = mParam.indexModel.getValueEx().get(2);
        for (int i = 0; i < size; i++) {
            double rsv = calcRSV(mModel.data, n, i);
            double k, d;
            // The first bar has no previous K or D, so both are seeded with its RSV.
            if (i == 0) {
                k = rsv;
                d = rsv;
            } else {
                k = calcSMA(kValues.get(i - 1), rsv, m1);
                d = calcSMA(dValues.get(i - 1), k, m2);
            }
            // Example: K 60 and D 50 give J = 3*60 - 2*50 = 80.
            double j = 3.0 * k - 2.0 * d;
            kValues.add(k);
            dValues.add(d);
            jValues.add(j);
        }
    }

    /**
     * Recomputes the last maxDataCount bars, overwriting entries that exist and appending those
     * past the end. Each bar reads K and D of bar i-1, so size - maxDataCount must be at least 1
     * and bar i-1 must already be stored. Example: with 100 bars, maxDataCount 2 and lists of 99,
     * bar 98 is overwritten and bar 99 is appended.
     */
    @Override
    public void onDataFooterChange(int maxDataCount) {
        int size = mModel.data.size();
        for (int i = size - maxDataCount; i < size; i++) {
            double rsv = calcRSV(mModel.data, mParam.indexModel.getValueEx().get(0), i);
            double k = calcSMA(kValues.get(i - 1), rsv, mParam.indexModel.getValueEx().get(1));
            double d = calcSMA(dValues.get(i - 1), k, mParam.indexModel.getValueEx().get(2));
            double j = 3.0 * k - 2.0 * d;
            if (i <= kValues.size() - 1) {
                kValues.set(i, k);
                dValues.set(i, d);
                jValues.set(i, j);
            } else {
                kValues.add(k);
                dValues.add(d);
                jValues.add(j);
            }
        }
    }

    /**
     * Every K and D depends on the chain from bar 0, so bars added at the front need a full
     * rebuild.
     */
    @Override
    public void onDataHeaderChange(int maxDataCount) {
        onDataChange();
    }

    /**
     * Draws the caption for selected bar mModel.index from left to right, advancing x by each
     * drawn width. Returns the line height, or 0 when no bar is selected (index -1).
     */
    @Override
    public float onDrawText(Canvas canvas, float x, float y) {
        if (mModel.index == -1) {
            return 0;
        }
        float hText = mPaint.descent() - mPaint.ascent();
        mPaint.setColor(mModel.textColor);
        String msg = String.format(Locale.CHINA, "KDJ(%d, %d, %d) ", (int) mParam.indexModel.getValueEx().get(0), (int) mParam.indexModel.getValueEx().get(1), (int) mParam.indexModel.getValueEx().get(2));
        x += drawText(canvas, msg, x, y + hText, mPaint);
        if (mParam.indexModel.getVisibleEx().get(0)) {
            mPaint.setColor(mParam.indexModel.getColorEx().get(0));
            msg = String.format(Locale.CHINA, " K:%.3f ", kValues.get(mModel.index));
            x += drawText(canvas, msg, x, y + hText, mPaint);
        }
        if (mParam.indexModel.getVisibleEx().get(1)) {
            mPaint.setColor(mParam.indexModel.getColorEx().get(1));
            msg = String.format(Locale.CHINA, " D:%.3f ", dValues.get(mModel.index));
            x += drawText(canvas, msg, x, y + hText, mPaint);
        }
        if (mParam.indexModel.getVisibleEx().get(2)) {
            mPaint.setColor(mParam.indexModel.getColorEx().get(2));
            msg = String.format(Locale.CHINA, " J:%.3f ", jValues.get(mModel.index));
            // This is the last item, so x is not advanced.
            drawText(canvas, msg, x, y + hText, mPaint);
        }
        return hText;
    }

    @Override
    public double[] yAxis() {
        return yAxis;
    }

    @Override
    public int flag() {
        return FLAG_AXIS_ASSIGN;
    }

    /**
     * Left empty because all KDJ drawing happens in onDrawOver.
     */
    @Override
    public void onDraw(Canvas canvas) {

    }

}
