/*
 * Computes one simple moving average of closing prices per configured period and draws each as a
 * polyline over the visible bars, plus a text row of the selected bar's values. Results live in
 * values, one list per entry of mParam.mParams in the same order, each indexed like mModel.data. A
 * full data change rebuilds every list through ma. Appended bars take a rolling update unless too
 * few bars precede them, and prepended bars force a full rebuild. The min/max and drawing methods
 * read this shared state for the window sIndex..sIndex+sCount-1.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.Utils;
import com.github.norvero.indicator.params.MAParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Moving Average指数
 */

public class MAIndicator extends Indicator<MAParam> {
    private final List<List<Double>> values = new ArrayList<>();
    private final Paint mPaint;

    public MAIndicator(@NonNull IndicatorGroup group, MAParam param) {
        super(group, param);
        if (!mModel.data.isEmpty()) {
            onDataChange();
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mModel.strokeWidth);
        mPaint.setTextSize(mModel.textSize);
    }

    /**
     * Appends one list for period d. Bars before the d-th average only the closes that exist, so
     * d=5 at i=2 gives (c0+c1+c2)/3.
     */
    private void ma(int d) {
        List<Double> sumList = new ArrayList<>();
        for (int i = 0; i < mModel.data.size(); i++) {
            double sum = 0;
            int n = d;
            for (int j = 0; j < n; j++) {
                if (i >= j) {
                    sum += mModel.data.get(i - j).close();
                }
            }
            sum /= Math.min(i + 1, d);
            sumList.add(sum);
        }
        values.add(sumList);
    }

    @Override
    public void calcMinMaxValue(double[] minMax) {
        // Widens the caller's running [min, max] with every average in the visible window, scaled
        // by exchangeRate to match the plotted price units.
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            for (List<Double> value : values) {
                minMax[0] = Math.min(minMax[0], value.get(i) * mModel.exchangeRate);
                minMax[1] = Math.max(minMax[1], value.get(i) * mModel.exchangeRate);
            }
        }
    }

    @Override
    public void onDataChange() {
        values.clear();
        if (mModel.data.isEmpty()) {
            return;
        }
        for (ParamMode p : mParam.mParams) {
            ma(p.getValue());
        }
    }

    @Override
    public void onDataFooterChange(int count) {
        int size = mModel.data.size();
        int st = size - count;
        int max = -1;
        for (ParamMode p : mParam.mParams) {
            max = Math.max(max, p.getValue());
        }
        // The rolling formula below reads close(i-n), so it needs st above the longest period;
        // otherwise every list is rebuilt.
        if (st <= max) {
            onDataChange();
            return;
        }
        int index = 0;
        for (ParamMode model : mParam.mParams) {
            int n = model.getValue();
            List<Double> value = values.get(index++);
            for (int i = st; i < size; i++) {
                // Rolling step: with n=5, previous average 10, close(i-5)=8 and close(i)=13, the
                // result is (50-8+13)/5 = 11.
                double d = (value.get(i - 1) * n - mModel.data.get(i - n).close() + mModel.data.get(i).close()) / n;
                if (i >= value.size()) {
                    value.add(d);
                } else {
                    value.set(i, d);
                }
            }
        }
    }

    @Override
    public void onDataHeaderChange(int count) {
        // Prepending bars shifts every index, so the lists are rebuilt.
        onDataChange();
    }

    @Override
    public void onDrawOver(Canvas canvas) {
        // Starts one past sIndex because each segment joins bar i-1 to bar i.
        for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
            for (int j = 0; j < values.size(); j++) {
                mPaint.setColor(mParam.mParams.get(j).getColor());
                mPaint.setStrokeWidth(mParam.mParams.get(j).getWidth());
                List<Double> value = values.get(j);
                canvas.drawLine(
                        mModel.getX(i - 1, 0),
                        mGroup.getYWithRate(value.get(i - 1)),
                        mModel.getX(i, 0),
                        mGroup.getYWithRate(value.get(i)),
                        mPaint);
            }
        }
    }

    @Override
    public float onDrawText(Canvas canvas, float sx, float sy) {
        // Index -1 means no bar is selected, so no text is drawn and no height is claimed.
        if (mModel.index == -1) {
            return 0;
        }
        float textHeight = mPaint.descent() - mPaint.ascent();
        float y = sy + textHeight;
        float x = sx;
        for (int j = 0; j < mParam.mParams.size(); j++) {
            mPaint.setColor(mParam.mParams.get(j).getColor());
            String text = "MA" + mParam.mParams.get(j).getValue() + ":" + String.format(Locale.getDefault(), "%s  ", Utils.format02(values.get(j).get(mModel.index) * mModel.exchangeRate));
            float w = mPaint.measureText(text);
            // Wraps to a new row when the entry would pass the group's right edge.
            if (x + w > mGroup.mRectF.right) {
                y += textHeight;
                x = sx;
            }
            canvas.drawText(text, x, y, mPaint);
            x += w;
        }
        // Returns the height of the rows used, e.g. textHeight when everything fits on one row.
        return y - sy;
    }

    @Override
    public void onDraw(Canvas canvas) {

    }
}
