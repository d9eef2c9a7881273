/*
 * Computes the Commodity Channel Index for each bar of the model's data and draws it as a line
 * with a text label. onDataChange rebuilds the typical-price and index lists from scratch.
 * onDataFooterChange recomputes only the trailing bars, updating known ones in place. The range,
 * drawing and text methods read the resulting list by bar index. The first period-minus-one
 * entries are zero placeholders, and the range and line code skip them.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.KLineData;
import com.github.norvero.indicator.params.CCIParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CCIIndicator extends Indicator<CCIParam> {
    private List<Double> values = new ArrayList<>();
    private List<Double> _tpValues = new ArrayList<>();
    /**
     * Carries the moving average of typical prices from one loop step to the next, so each bar
     * updates it from the previous bar instead of re-summing the window.
     */
    private double[] maValue = new double[2];//[previousValue, currentValue]
    private Paint mPaint;

    public CCIIndicator(@NonNull IndicatorGroup group, @NonNull CCIParam param) {
        super(group, param);
        if (!mModel.data.isEmpty()) onDataChange();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mModel.strokeWidth);
        mPaint.setTextSize(mModel.textSize);
    }

    @Override
    public void onDataChange() {
        values.clear();
        _tpValues.clear();
        if (mModel.data.isEmpty()) return;

        int n = mModel.data.size();
        maValue[1] = 0;
        for (int i = 0; i < n; i++) {
            KLineData kline = mModel.data.get(i);
            maValue[0] = maValue[1];
            double tp = (kline.high()+kline.low()+kline.close())/3;
            _tpValues.add(tp);
            // The period p is the first parameter value; below p the average grows as a running
            // mean. For example, with p=3 and typical prices 10, 12, 14 the averages are 10, 11,
            // 12. Bars 0 and 1 store 0, and bar 2 gets md=(2+0+2)/3≈1.333 and
            // CCI=(14-12)/1.333/0.015=100.
            if (i<(int) mParam.indexModel.getValueEx().get(0)) {
                maValue[1] = (maValue[0]*i+_tpValues.get(i))/(i + 1);
                if (i < ((int) mParam.indexModel.getValueEx().get(0) - 1)) {
                    values.add(0.0);
                    continue;
                }
            }
            else {
                // From bar p on, the window slides: the price leaving the window is dropped and
                // the new one added. A next price of 16 makes the average 12+(16-10)/3=14.
                maValue[1] = maValue[0] + (tp - _tpValues.get(i-(int) mParam.indexModel.getValueEx().get(0)))/ (int) mParam.indexModel.getValueEx().get(0);
            }
            double mdValue =  calcMd(_tpValues, maValue[1], (int) mParam.indexModel.getValueEx().get(0), i);
            // 0.015 is the standard CCI scaling constant.
            values.add((tp - maValue[1])/mdValue/0.015);
        }
    }

    @Override
    public void onDataFooterChange(int size) {
        int n = mModel.data.size();
        for (int i = n - size; i < n; i++) {
            KLineData kline = mModel.data.get(i);
            // Only a newly appended bar advances the previous average. When an already computed
            // bar is rewritten, maValue[0] still holds the average from before it, so the
            // recomputation does not build on that bar's stale average.
            if (i >= values.size()) maValue[0] = maValue[1];
            double tp = (kline.high()+kline.low()+kline.close())/3;
            // an already known bar is updated in place, a new one is appended
            if (i >= _tpValues.size()) _tpValues.add(tp);
            else _tpValues.set(i, tp);
            if (i<(int) mParam.indexModel.getValueEx().get(0)) {
                maValue[1] = (maValue[0]*i+_tpValues.get(i))/(i + 1);
                if (i < ((int) mParam.indexModel.getValueEx().get(0) - 1)) {
                    if (i >= values.size()) values.add(0.0);
                    continue;
                }
            }
            else {
                maValue[1] = maValue[0] + (tp - _tpValues.get(i-(int) mParam.indexModel.getValueEx().get(0)))/ (int) mParam.indexModel.getValueEx().get(0);
            }
            double mdValue =  calcMd(_tpValues, maValue[1], (int) mParam.indexModel.getValueEx().get(0), i);
            if (i >= values.size()) values.add((tp - maValue[1])/mdValue/0.015);
            else values.set(i, (tp - maValue[1])/mdValue/0.015);
        }
    }

    @Override
    public void onDataHeaderChange(int size) {
        // Prepending bars shifts every index, so the whole series is rebuilt.
        onDataChange();
    }

    // mean absolute deviation of the last d typical prices up to index
    private static double calcMd(List<Double> tp, double ma, int d, int index) {
        // Callers pass index >= d-1, so the window never starts below zero and the divisor equals
        // d.
        int startIndex = index - d + 1;
        double total = 0;
        for (int i = startIndex; i <= index; i++) {
            total += Math.abs(tp.get(i) - ma);
        }
        double result=total/(index-startIndex+1);
        return result;
    }

    @Override
    public void calcMinMaxValue(double[] minMaxVal) {
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            // Starts at the first real value so the zero placeholders do not pull the shared range
            // toward zero.
            if ( i >= (int) mParam.indexModel.getValueEx().get(0) - 1) {
                minMaxVal[0] = Math.min(minMaxVal[0], values.get(i));
                minMaxVal[1] = Math.max(minMaxVal[1], values.get(i));
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

    }

    @Override
    public void onDrawOver(Canvas canvas) {
        mPaint.setColor(mModel.colors[0]);
        // Each segment joins bar i-1 to bar i, so the loop starts one past the first visible bar.
        // The i >= p test makes both endpoints computed values.
        for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
            if ( i >= (int) mParam.indexModel.getValueEx().get(0)) {
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getY(values.get(i - 1)),
                        mModel.getX(i, 0), mGroup.getY(values.get(i)), mPaint);
            }

        }
    }

    @Override
    public float onDrawText(Canvas canvas, float x, float y) {
        // Returns the text line height so the caller can place further rows below.
        float dy = mPaint.descent() - mPaint.ascent();
        mPaint.setColor(mModel.textColor);
        x += drawText(canvas, String.format(Locale.CHINA, "CCI(%d) ", (int) mParam.indexModel.getValueEx().get(0)), x, y + dy, mPaint);
        mPaint.setColor(mModel.colors[0]);
        drawText(canvas, String.format(Locale.CHINA, " CCI:%.3f ", values.get(mModel.index)), x, y + dy, mPaint);
        return dy;
    }
}
