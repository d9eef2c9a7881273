/*
 * Computes three BIAS series, the percentage by which each bar's close departs from its moving
 * average over the three periods in getValueEx, and draws them as lines under a value header.
 * onDataChange rebuilds every list from the first bar, carrying running averages in the two-slot
 * ma arrays so each step costs constant work. onDataFooterChange continues from that same state
 * for appended or rewritten tail bars, while onDataHeaderChange rebuilds everything.
 * calcMinMaxValue, onDrawOver and onDrawText only read the lists, so they rely on an earlier
 * onDataChange having sized them to mModel.data.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.KLineData;
import com.github.norvero.indicator.params.BIASParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 乖离率
 */
public class BIASIndicator extends Indicator<BIASParam> {

    private final Paint mPaint;
    /**
     * Each list holds one value per bar, aligned by index with mModel.data; bias2Values and
     * bias3Values hold 0 until their period fills.
     */
    private List<Double> bias1Values = new ArrayList<>();
    private List<Double> bias2Values = new ArrayList<>();
    private List<Double> bias3Values = new ArrayList<>();

    /**
     * Slot 1 holds the average through the current bar and slot 0 the one before it; calcMA needs
     * the previous average to advance, and onDataFooterChange needs slot 0 to redo a bar it
     * already computed.
     */
    private double[] ma1 = new double[2]; //用来保存上一个和当前的ma1
    private double[] ma2 = new double[2]; //用来保存上一个和当前的ma2
    private double[] ma3 = new double[2]; //用来保存上一个和当前的ma3

    public BIASIndicator(@NonNull IndicatorGroup iGroup, @NonNull BIASParam param) {
        super(iGroup, param);
        // The lists are filled only when data already exists; otherwise they stay empty until
        // onDataChange runs.
        if (!mModel.data.isEmpty()) {
            onDataChange();
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mModel.strokeWidth);
        mPaint.setTextSize(mModel.textSize);
    }

    /**
     * Advances a moving average by one bar without re-summing. While fewer than ma bars exist it
     * rescales the running mean, e.g. index 1, lastValue 10, close 12 gives (10*1+12)/2 = 11. From
     * index ma on it drops close[index-ma] and adds the new close, each weighted 1/ma, which keeps
     * an exact ma-bar window.
     */
    private static double calcMA(List<KLineData> data, double lastValue, int ma, int index) {
        final double currentPrice = data.get(index).close();
        //如果当前长度小于均线长度，则按照个数取平均
        if(index < ma){
            return (lastValue * index + currentPrice) / (index+1);
        }
        return lastValue + (currentPrice - data.get(index - ma).close()) / ma;
    }

    @Override
    public void calcMinMaxValue(double[] minMaxValue) {
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            // Periods are bar counts, so series k is valid from index M-1; earlier placeholder
            // zeros are kept out of the range, and the scan covers only the visible bars sIndex to
            // sIndex+sCount-1.
            if (i >= mParam.indexModel.getValueEx().get(0) -1) {
                minMaxValue[0] = Math.min(minMaxValue[0], bias1Values.get(i));
                minMaxValue[1] = Math.max(minMaxValue[1], bias1Values.get(i));
            }
            if (i >= mParam.indexModel.getValueEx().get(1) -1) {
                minMaxValue[0] = Math.min(minMaxValue[0], bias2Values.get(i));
                minMaxValue[1] = Math.max(minMaxValue[1], bias2Values.get(i));
            }
            if (i >= mParam.indexModel.getValueEx().get(2) -1) {
                minMaxValue[0] = Math.min(minMaxValue[0], bias3Values.get(i));
                minMaxValue[1] = Math.max(minMaxValue[1], bias3Values.get(i));
            }
        }
    }

    @Override
    public void onDataChange() {
        bias1Values.clear();
        bias2Values.clear();
        bias3Values.clear();
        if (mModel.data.isEmpty()) {
            return;
        }
        int size = mModel.data.size();
        // BIAS1 = (CLOSE-MA(CLOSE, M1))/MA(CLOSE, M1)*100
        // BIAS2 = (CLOSE-MA(CLOSE,M2))/MA(CLOSE, M2)*100
        // BIAS3 = (CLOSE-MA(CLOSE, M3))/MA(CLOSE, M3)*100

        ma1[1] = ma2[1] = ma3[1] = mModel.data.get(0).close();
        // Bar 0 seeds all three averages with its own close, so its bias is 0 and the loop can
        // start at 1 with a valid previous average.
        bias1Values.add(0d);
        bias2Values.add(0d);
        bias3Values.add(0d);

        for (int i = 1; i < size; i++) {
            final double currentPrice = mModel.data.get(i).close();
            //不用remove，直接覆盖
            ma1[0] = ma1[1];
            ma2[0] = ma2[1];
            ma3[0] = ma3[1];

            ma1[1] = calcMA(mModel.data, ma1[0], mParam.indexModel.getValueEx().get(0), i);
            ma2[1] = calcMA(mModel.data, ma2[0], mParam.indexModel.getValueEx().get(1), i);
            ma3[1] = calcMA(mModel.data, ma3[0], mParam.indexModel.getValueEx().get(2), i);
            // BIAS1 is stored from bar 1 even before its period fills, using the partial average;
            // BIAS2 and BIAS3 store 0 until index M-1.
            bias1Values.add(calcBias(ma1[1], currentPrice));

            if (i >= mParam.indexModel.getValueEx().get(1) -1) {
                bias2Values.add(calcBias(ma2[1], currentPrice));
            } else {
                bias2Values.add(0d);
            }
            if (i >= mParam.indexModel.getValueEx().get(2) -1) {
                bias3Values.add(calcBias(ma3[1], currentPrice));
            } else {
                bias3Values.add(0d);
            }
        }
    }

    @Override
    public void onDataFooterChange(int count) {
        int size = mModel.data.size();
        for (int i = size - count; i < size; i++) {
            double temp = mModel.data.get(i).close();
            // A new bar shifts the averages forward. An index that already has values keeps slot
            // 0, so the bar is recomputed from the average through the bar before it; this fits
            // when only the last computed bar is rewritten.
            if (i >= bias1Values.size()) {
                ma1[0] = ma1[1];
                ma2[0] = ma2[1];
                ma3[0] = ma3[1];

            }
            ma1[1] = calcMA(mModel.data, ma1[0], mParam.indexModel.getValueEx().get(0), i);
            ma2[1] = calcMA(mModel.data, ma2[0], mParam.indexModel.getValueEx().get(1), i);
            ma3[1] = calcMA(mModel.data, ma3[0], mParam.indexModel.getValueEx().get(2), i);

            double bias1Value = calcBias(ma1[1], temp);
            double bias2Value = i >= mParam.indexModel.getValueEx().get(1) - 1 ?
                    calcBias(ma2[1], temp) : 0;
            double bias3Value = i >= mParam.indexModel.getValueEx().get(2) -1 ?
                    calcBias(ma3[1], temp) : 0;

            // Appending keeps the lists aligned with mModel.data; existing indices are overwritten
            // in place.
            if (i >= bias1Values.size()) {
                bias1Values.add(bias1Value);
                bias2Values.add(bias2Value);
                bias3Values.add(bias3Value);
            } else {
                bias1Values.set(i, bias1Value);
                bias2Values.set(i, bias2Value);
                bias3Values.set(i, bias3Value);
            }
        }
    }

    @Override
    public void onDataHeaderChange(int count) {
        // Bars added at the front shift every index, and the running averages only move forward,
        // so everything is rebuilt.
        onDataChange();
    }

    @Override
    public void onDraw(Canvas canvas) {

    }

    @Override
    public void onDrawOver(Canvas canvas) {
        // Each segment joins bar i-1 to bar i, hence the start at sIndex+1. Series k is drawn only
        // from i >= M, so both endpoints are at or past its first valid index M-1.
        for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
            mPaint.setColor(mModel.colors[0]);
            if (mParam.indexModel.getVisibleEx().get(0) &&
                    i >= mParam.indexModel.getValueEx().get(0)) {
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getY(bias1Values.get(i - 1)),
                        mModel.getX(i, 0), mGroup.getY(bias1Values.get(i)), mPaint);
            }
            if (mParam.indexModel.getVisibleEx().get(1) &&
                    i >= mParam.indexModel.getValueEx().get(1)) {
                mPaint.setColor(mModel.colors[1]);
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getY(bias2Values.get(i - 1)),
                        mModel.getX(i, 0), mGroup.getY(bias2Values.get(i)), mPaint);
            }
            if (mParam.indexModel.getVisibleEx().get(2) &&
                    i >= mParam.indexModel.getValueEx().get(2)) {
                mPaint.setColor(mModel.colors[2]);
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getY(bias3Values.get(i - 1)),
                        mModel.getX(i, 0), mGroup.getY(bias3Values.get(i)), mPaint);
            }
        }
    }

    @Override
    public float onDrawText(Canvas canvas, float x, float y) {
        mPaint.setColor(mModel.textColor);
        float height = mPaint.descent() - mPaint.ascent();
        // Writes the three periods, then the three values at mModel.index, advancing x by each
        // drawn width; the return value is one text line height.
        String text = String.format(Locale.CHINA, "BIAS(%d,%d,%d) ",
                mParam.indexModel.getValueEx().get(0),
                mParam.indexModel.getValueEx().get(1),
                mParam.indexModel.getValueEx().get(2));
        x += drawText(canvas, text, x, y + height, mPaint);
        mPaint.setColor(mModel.colors[0]);
        x += drawText(canvas, String.format(Locale.CHINA, " BIAS1:%.3f ", bias1Values.get(mModel.index)), x, y + height, mPaint);
        mPaint.setColor(mModel.colors[1]);
        x += drawText(canvas, String.format(Locale.CHINA, " BIAS2:%.3f ", bias2Values.get(mModel.index)), x, y + height, mPaint);
        mPaint.setColor(mModel.colors[2]);
        drawText(canvas, String.format(Locale.CHINA, " BIAS3:%.3f ", bias3Values.get(mModel.index)), x, y + height, mPaint);
        return height;
    }

    /**
     * Returns the percentage deviation, e.g. close 11 over average 10 gives 10; a zero average
     * yields an infinite or NaN result under double arithmetic.
     */
    private static double calcBias(double ma, double currentPrice) {
        return (currentPrice - ma) / ma * 100;

    }
}
