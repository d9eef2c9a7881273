/*
 * Computes one exponential moving average of closing prices for each period in mParam.mParams and
 * draws the averages as lines over the main chart. values holds one list per period, in mParams
 * order, so list j takes its colour, width and label from mParams.get(j). Each list is indexed
 * like mModel.data and holds NaN where the period has not yet filled. onDataChange rebuilds every
 * list, onDataFooterChange extends or rewrites only the tail, and the drawing methods read the
 * visible range or mModel.index.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.Utils;
import com.github.norvero.indicator.params.EMAParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 主图指标EMA
 */
public class EMAIndicator extends Indicator<EMAParam> {

    private final List<List<Double>> values = new ArrayList<>();
    private final Paint mPaint;

    public EMAIndicator(@NonNull IndicatorGroup group, EMAParam param) {
        super(group, param);
        if (!mModel.data.isEmpty()) {
            onDataChange();
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mModel.strokeWidth);
        mPaint.setTextSize(mModel.textSize);
    }

    /**
     * Appends one list for period N: N-1 NaN entries, then the simple mean of the first N closes
     * at index N-1, then the EMA recurrence. With fewer than N bars, only the NaN entries are
     * added.
     */
    private void ema(int N) {
        double value;
        List<Double> values = new ArrayList<>();
        for (int i = 0; i < N - 1; i++) {
            values.add(Double.NaN);
        }
        if (mModel.data.size() >= N) {
            // 首个值为前N期收盘价的平均值
            double sum = 0;
            for (int i = 0; i < N; i++) {
                sum += mModel.data.get(i).close();
            }
            value = sum / N;
            values.add(value);
            for (int i = N; i < mModel.data.size(); i++) {
                value = calcEMA(values.get(i - 1), mModel.data.get(i).close(), N);
                values.add(value);
            }
        }
        this.values.add(values);
    }

    @Override
    public void calcMinMaxValue(double[] minMaxValue) {
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            for (List<Double> vs : values) {
                // NaN entries are skipped so unfilled bars don't affect the range; values are
                // scaled by exchangeRate, as the text labels are.
                if (!Double.isNaN(vs.get(i))) {
                    minMaxValue[0] = Math.min(minMaxValue[0], vs.get(i) * mModel.exchangeRate);
                    minMaxValue[1] = Math.max(minMaxValue[1], vs.get(i) * mModel.exchangeRate);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas) {
        for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
            for (int j = 0; j < values.size(); j++) {
                List<Double> _values = values.get(j);
                // A segment is drawn only when its start value exists; its colour and width come
                // from that period's settings.
                if (!Double.isNaN(_values.get(i - 1))) {
                    mPaint.setColor(mParam.mParams.get(j).getColor());
                    mPaint.setStrokeWidth(mParam.mParams.get(j).getWidth());
                    canvas.drawLine(
                            mModel.getX(i - 1, 0),
                            mGroup.getYWithRate(_values.get(i - 1)),
                            mModel.getX(i, 0),
                            mGroup.getYWithRate(_values.get(i)),
                            mPaint
                    );
                }
            }
        }
    }

    @Override
    public float onDrawText(Canvas canvas, float left, float top) {
        // -1 means no bar is selected, so no text is drawn and the height is 0.
        if (mModel.index == -1) {
            return 0;
        }
        float h = mPaint.descent() - mPaint.ascent();
        float y = top + h;
        float l = left;
        for (int i = 0; i < mParam.mParams.size(); i++) {
            mPaint.setColor(mParam.mParams.get(i).getColor());
            String text = String.format(
                    Locale.getDefault(),
                    "EMA%s:%s  ",
                    mParam.mParams.get(i).getValue(),
                    Double.isNaN(values.get(i).get(mModel.index)) ? "--" : Utils.format02(values.get(i).get(mModel.index) * mModel.exchangeRate)
            );
            float w = mPaint.measureText(text);
            // Wraps to a new row when the next label would pass the group's right edge; the
            // returned y - top is the number of rows times the line height, e.g. 2h for two rows.
            if (l + w > mGroup.mRectF.right) {
                l = left;
                y += h;
            }
            canvas.drawText(text, l, y, mPaint);
            l += w;
        }
        return y - top;
    }

    /**
     * EMA = (2 * close + (N - 1) * previous) / (N + 1). Example with N = 12: 2/13 of the new close
     * plus 11/13 of the previous EMA.
     */
    private double calcEMA(double prev, double curr, int N) {
        return 2 * curr / (N + 1) + (N - 1) * prev / (N + 1);
    }

    @Override
    public void onDraw(Canvas canvas) {

    }

    @Override
    public void onDataChange() {
        values.clear();
        if (mModel.data.isEmpty()) return;
        for (ParamMode paramMode : mParam.mParams) {
            ema(paramMode.getValue());
        }
    }

    @Override
    public void onDataFooterChange(int startIndex) {
        // The argument is treated as a count of trailing bars, giving the first changed index
        // start = size - argument.
        int size = mModel.data.size();
        startIndex = size - startIndex;
        int preDataSize = -1;
        for (ParamMode paramMode : mParam.mParams) {
            preDataSize = Math.max(preDataSize, paramMode.getValue());
        }
        // Everything is rebuilt when start is at or below the longest period, which covers any
        // tail that reaches a seed mean or NaN prefix the recurrence can't produce.
        if (startIndex <= preDataSize) {
            onDataChange();
            return;
        }
        for (int i = 0; i < mParam.mParams.size(); i++) {
            int N = mParam.mParams.get(i).getValue();
            for (int z = startIndex; z < size; z++) {
                List<Double> _values = values.get(i);
                // Each value depends on the one at z-1, so bars go in ascending order; it appends
                // when the data grew and overwrites otherwise.
                double _ema = calcEMA(_values.get(z - 1), mModel.data.get(z).close(), N);
                if (z >= _values.size()) {
                    _values.add(_ema);
                } else {
                    _values.set(z, _ema);
                }
            }
        }
    }

    @Override
    public void onDataHeaderChange(int startIndex) {
        // A change at the head alters every later EMA, so all lists are rebuilt.
        onDataChange();
    }
}
