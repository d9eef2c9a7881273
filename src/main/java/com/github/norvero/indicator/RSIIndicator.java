/*
 * Computes one RSI series per configured period from smoothed average gains and losses of closing
 * prices, with per-period lists of smoothed gains, smoothed losses and RSI values indexed by bar.
 * Each bar's value depends on the previous bar's stored gain and loss, so calcRSI must run in
 * increasing bar order. onDataChange seeds bar 0 and walks forward, and footer appends continue
 * from the last stored bar. Drawing reads the same lists to produce one colored line and one text
 * label per visible period.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.Utils;
import com.github.norvero.indicator.params.RSIParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RSIIndicator extends Indicator<RSIParam> {
    /**
     * Outer index is the position in mParam.mParams and inner index is the bar; the outer lists
     * are sized from mParams in the constructor.
     */
    private final List<List<Double>> values = new ArrayList<>();
    /**
     * Smoothed gains and losses; before bar N these hold running sums rather than averages.
     */
    private final List<List<Double>> uValues = new ArrayList<>();
    private final List<List<Double>> dValues = new ArrayList<>();
    private Paint mPaint;

    public RSIIndicator(@NonNull IndicatorGroup mGroup, @NonNull RSIParam mParam) {
        super(mGroup, mParam);
        for (int i = 0; i < mParam.mParams.size(); i++) {
            values.add(new ArrayList<>());
            uValues.add(new ArrayList<>());
            dValues.add(new ArrayList<>());
        }
        if (!mModel.data.isEmpty()) {
            onDataChange();
        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mModel.strokeWidth);
        mPaint.setTextSize(mModel.textSize);
    }

    @Override
    public void onDataChange() {
        for (List<Double> ls : values) {
            ls.clear();
        }
        for (List<Double> ls : uValues) {
            ls.clear();
        }
        for (List<Double> ls : dValues) {
            ls.clear();
        }
        if (mModel.data.isEmpty()) {
            return;
        }

        int size = mModel.data.size();
        for (int i = 0; i < mParam.mParams.size(); i++) {
            // Bar 0 has no previous close, so it gets NaN and zero sums for bar 1 to build on.
            values.get(i).add(Double.NaN);
            uValues.get(i).add(0d);
            dValues.get(i).add(0d);
            for (int j = 1; j < size; j++) {
                calcRSI(i, j);
            }
        }
    }

    @Override
    public void onDataHeaderChange(int count) {
        onDataChange();
    }

    @Override
    public void onDataFooterChange(int count) {
        int size = mModel.data.size();
        // When every bar is new there is no bar 0 seed yet, so a full rebuild runs; otherwise only
        // the new bars are computed from the last stored state.
        if (count == size) {
            onDataChange();
        } else {
            for (int i = 0; i < mParam.mParams.size(); i++) {
                for (int j = size - count; j < size; j++) {
                    calcRSI(i, j);
                }
            }
        }
    }

    @Override
    public void calcMinMaxValue(double[] minMaxValue) {
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            for (int j = 0; j < values.size(); j++) {
                // RSI for period N is NaN before bar N, so those bars are skipped, as are hidden
                // periods.
                if (!mParam.mParams.get(j).getVisible() || i < mParam.mParams.get(j).getValue()) {
                    continue;
                }
                minMaxValue[0] = Math.min(minMaxValue[0], values.get(j).get(i));
                minMaxValue[1] = Math.max(minMaxValue[1], values.get(j).get(i));
            }

        }
    }

    @Override
    public void onDraw(Canvas canvas) {

    }

    @Override
    public float onDrawText(Canvas canvas, float startX, float startY) {
        if (mModel.index == -1) {
            return 0;
        }
        float h = mPaint.descent() - mPaint.ascent();
        float y = startY + h;
        float x = startX;
        for (int i = 0; i < mParam.mParams.size(); i++) {
            if (!mParam.mParams.get(i).getVisible()) {
                continue;
            }
            mPaint.setColor(mParam.mParams.get(i).getColor());
            // The value is scaled by exchangeRate before it is formatted.
            String rsi = "RSI" + mParam.mParams.get(i).getValue() + ":" + String.format(Locale.getDefault(), "%s  ", Utils.format02(values.get(i).get(mModel.index) * mModel.exchangeRate));
            float txtWidth = mPaint.measureText(rsi);
            // A label that would pass the group's right edge wraps to a new row at startX.
            if (x + txtWidth > mGroup.mRectF.right) {
                x = startX;
                y += h;
            }
            canvas.drawText(rsi, x, y, mPaint);
            x += txtWidth;
        }
        // Returns the height used: one row, plus one more for each wrap.
        return y - startY;
    }

    @Override
    public void onDrawOver(Canvas canvas) {
        for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
            for (int j = 0; j < values.size(); j++) {
                // i <= N skips segments whose left end, bar i-1, would still be NaN.
                if (!mParam.mParams.get(j).getVisible() || i <= mParam.mParams.get(j).getValue()) {
                    continue;
                }
                mPaint.setColor(mParam.mParams.get(j).getColor());
                // Stroke width is set per period before each segment because periods can differ.
                mPaint.setStrokeWidth(mParam.mParams.get(j).getWidth());
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getYWithRate(values.get(j).get(i - 1)),
                        mModel.getX(i, 0), mGroup.getYWithRate(values.get(j).get(i)), mPaint);
            }

        }
    }

    private void calcRSI(int paramIndex, int dataIndex) {
        //     RSI=100*A÷(A+B)  A=收盘涨幅的平滑均值，B=收盘跌幅的平滑均值
        //     平滑：Y=[X*(N-1)+Zi]÷N  X=前一日的Y值  Zi=当日变动值之绝对值
        int param = mParam.mParams.get(paramIndex).getValue();
        // a and b start from the previous bar's stored sums or averages.
        double a = uValues.get(paramIndex).get(dataIndex - 1);
        double b = dValues.get(paramIndex).get(dataIndex - 1);

        double zi = mModel.data.get(dataIndex).close() - mModel.data.get(dataIndex - 1).close();
        double value = Double.NaN;
        // Before bar N, changes are only summed; at bar N the last change is added and both totals
        // are divided by N, giving a simple mean of the first N changes. E.g. N=6: changes at bars
        // 1..6 are summed and divided by 6.
        if (dataIndex < param) {
            if (zi > 0) {
                a += zi;
            } else if (zi < 0) {
                b -= zi;
            }
        } else {
            if (dataIndex == param) {
                if (zi > 0) {
                    a += zi;
                } else if (zi < 0) {
                    b -= zi;
                }
            } else {
                // After bar N each average is weighted by N-1, the bar's gain or loss is added to
                // its side, then both are divided by N. E.g. N=6, a=2, gain 3: (2*5+3)/6 ≈ 2.17.
                if (zi > 0) {
                    a *= (param - 1);
                    a += zi;
                    b *= (param - 1);
                } else if (zi < 0) {
                    a *= (param - 1);
                    b *= (param - 1);
                    b -= zi;
                } else {
                    a *= (param - 1);
                    b *= (param - 1);
                }
            }
            a /= param;
            b /= param;
            // If both averages are 0 because prices stayed flat, this is 0/0 and the value is NaN.
            value = 100 * (a / (a + b));
        }


        // Overwrite when the bar already has an entry, otherwise append; appending is only correct
        // when dataIndex equals the current list size.
        if (values.get(paramIndex).size() > dataIndex) {
            uValues.get(paramIndex).set(dataIndex, a);
            dValues.get(paramIndex).set(dataIndex, b);
            values.get(paramIndex).set(dataIndex, value);
        } else {
            uValues.get(paramIndex).add(a);
            dValues.get(paramIndex).add(b);
            values.get(paramIndex).add(value);
        }
    }
}
