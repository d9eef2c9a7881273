/*
 * Computes and draws the Average True Range over the bars in mModel.data, using the period N
 * stored first in mParam.indexModel.getValueEx(). onDataChange fills mtrValues with one true range
 * per bar and atrValues with a rolling N-bar mean, so both lists stay index-aligned with the data.
 * The draw, text and min/max methods only read those lists for the visible window from sIndex to
 * sIndex + sCount, scaling by mModel.exchangeRate. When bars are added or replaced at the end,
 * onDataFooterChange updates just that tail; when bars are added at the head, everything is
 * recomputed.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.KLineData;
import com.github.norvero.KModel;
import com.github.norvero.Utils;
import com.github.norvero.indicator.params.ATRParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ATRIndicator extends Indicator<ATRParam> {
    private Paint mPaint;
    private List<Double> mtrValues = new ArrayList<>();
    private List<Double> atrValues = new ArrayList<>();

    public ATRIndicator(@NonNull IndicatorGroup indicator, @NonNull ATRParam param) {
        super(indicator, param);
        // The lists are filled before the first draw, which reads them by bar index.
        if (!mModel.data.isEmpty()) {
            onDataChange();
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mModel.strokeWidth);
        mPaint.setTextSize(mModel.textSize);
    }

    @Override
    public void onDataChange() {
        atrValues.clear();
        mtrValues.clear();
        if (mModel.data.isEmpty()) return;
        int size = mModel.data.size();
        KLineData last = mModel.data.get(0);
        // The first bar has no previous close, so its true range is simply high minus low.
        mtrValues.add(last.high() - last.low());
        atrValues.add(0.0);
        double sum = mtrValues.get(0);
        for (int i = 1; i < size; i++) {
            KLineData item = mModel.data.get(i);
            mtrValues.add(calcTR(item.high(), item.low(), last.close()));
            sum += mtrValues.get(i);
            // Bars before index N-1 have fewer than N ranges and get 0.0 placeholders. With N=3,
            // index 2 holds (tr0+tr1+tr2)/3, and index 3 drops tr0 from the running sum before
            // dividing.
            if (i == mParam.indexModel.getValueEx().get(0) - 1) {
                atrValues.add(sum / (int) mParam.indexModel.getValueEx().get(0));
            } else if (i > mParam.indexModel.getValueEx().get(0) - 1) {
                sum -= mtrValues.get(i - (int) mParam.indexModel.getValueEx().get(0));
                atrValues.add(sum / (int) mParam.indexModel.getValueEx().get(0));
            } else {
                atrValues.add(0.0);
            }
            last = item;
        }
    }

    /**
     * True range is the largest of the bar's span and the gaps from the previous close to high and
     * to low.
     */
    private static double calcTR(double high, double low, double preClose) {
        return Math.max(high - low, Math.max(Math.abs(high - preClose), Math.abs(low - preClose)));
    }

    @Override
    public void onDrawOver(Canvas canvas) {
        // Starting at max(sIndex+1, N) keeps i-1 at or after N-1, so each segment joins two
        // computed averages and never a 0.0 placeholder.
        for (int i = Math.max(mModel.sIndex + 1, mParam.indexModel.getValueEx().get(0)); i < mModel.sIndex + mModel.sCount; i++) {
            if (i >= mParam.indexModel.getValueEx().get(0)) {
                mPaint.setColor(mModel.colors[0]);
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getYWithRate(atrValues.get(i - 1)), mModel.getX(i, 0), mGroup.getYWithRate(atrValues.get(i)), mPaint);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override
    public float onDrawText(Canvas canvas, float count, float top) {
        float height = mPaint.descent() - mPaint.ascent();
        mPaint.setColor(mModel.textColor);
        count += drawText(canvas, String.format(Locale.getDefault(), "ATR(%d) ", mParam.indexModel.getValueEx().get(0)), count, top + height, mPaint);
        mPaint.setColor(mModel.colors[0]);
        // Shows the value at the selected bar mModel.index, converted by exchangeRate.
        count += drawText(canvas, String.format(Locale.getDefault(), " ATR:%s ", Utils.format02(atrValues.get(mModel.index) * mModel.exchangeRate)), count, top + height, mPaint);
        return height;
    }

    @Override
    public void calcMinMaxValue(double[] maxMin) {
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            if (i >= mParam.indexModel.getValueEx().get(0) - 1) {
                maxMin[0] = Math.min(maxMin[0], atrValues.get(i) * mModel.exchangeRate);
                maxMin[1] = Math.max(maxMin[1], atrValues.get(i) * mModel.exchangeRate);
            }
        }
    }

    @Override
    public void onDataFooterChange(int count) {
        int length = mModel.data.size();
        // start is the first bar that is new or replaced; the incremental path needs N complete
        // ranges before it, so otherwise everything is recomputed.
        int start = length - count;
        if (start >= mParam.indexModel.getValueEx().get(0)) {
            KLineData kLineData = mModel.data.get(start - 1);
            double sum = 0.0;
            // Rebuilds the sum of the N ranges just before start. With N=14, length 100 and count
            // 1, it sums 85 to 98, and the loop below adds tr99 and subtracts tr85.
            for (int i = start - mParam.indexModel.getValueEx().get(0); i < start; i++) {
                sum += mtrValues.get(i);
            }
            for (int i = start; i < length; i++) {
                KLineData item = mModel.data.get(i);
                double value = calcTR(item.high(), item.low(), kLineData.close());
                sum = sum + value - mtrValues.get(i - mParam.indexModel.getValueEx().get(0));
                // Indices past the list end are new bars and are appended; the rest overwrite the
                // stored values.
                if (i >= mtrValues.size()) {
                    mtrValues.add(value);
                    atrValues.add(sum / mParam.indexModel.getValueEx().get(0));
                } else {
                    mtrValues.set(i, value);
                    atrValues.set(i, sum / mParam.indexModel.getValueEx().get(0));
                }
                kLineData = item;
            }
        } else {
            onDataChange();
        }
    }

    @Override
    public void onDataHeaderChange(int count) {
        // New bars at the head shift every index, so both lists are rebuilt in full.
        onDataChange();
    }
}
