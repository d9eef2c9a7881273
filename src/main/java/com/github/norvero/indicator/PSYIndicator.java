/*
 * Computes the psychological line, the percentage of up closes among the last N bars, plus its
 * M-bar moving average, and draws both for the visible window with values for the selected bar. N
 * and M are the first and second values of the param's index model; values and maValues run
 * parallel to mModel.data. onDataChange fills both with a sliding up-count and running sum.
 * onDataFooterChange continues those windows from the first changed bar when enough history
 * exists, and a header change rebuilds. Range and line drawing skip the leading bars whose windows
 * are not full.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.KLineData;
import com.github.norvero.indicator.params.PSYParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 心理线指标（PSY）
 */

public class PSYIndicator extends Indicator<PSYParam> {
    private List<Double> values = new ArrayList<>();
    private List<Double> maValues = new ArrayList<>();

    private Paint mPaint;

    public PSYIndicator(@NonNull IndicatorGroup group, @NonNull PSYParam param) {
        super(group, param);
        if(!mModel.data.isEmpty()){
            onDataChange();
        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mModel.strokeWidth);
        mPaint.setTextSize(mModel.textSize);
    }

    /**
     * A bar counts as up only when its close beats the previous one; bar 0 has no predecessor and
     * is never up.
     */
    private boolean isUp(int index) {
        if (index == 0) {
            return false;
        }
        KLineData data = mModel.data.get(index);
        double curClose = data.close();
        double preClose = mModel.data.get(index - 1).close();
        return curClose > preClose;
    }

    @Override
    public void calcMinMaxValue(double[] minMax) {
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            // Bars before N-1 lack a full window and are left out of the range.
            if(i >= mParam.indexModel.getValueEx().get(0) -1) {
                minMax[0] = Math.min(minMax[0], values.get(i));
                minMax[0] = Math.min(minMax[0], maValues.get(i));
                minMax[1] = Math.max(minMax[1], values.get(i));
                minMax[1] = Math.max(minMax[1], maValues.get(i));
            }
        }
    }

    @Override
    public void onDataChange() {
        values.clear();
        maValues.clear();

        if (mModel.data.isEmpty()) {
            return;
        }
        int size = mModel.data.size();
        double upCount = 0;
        double sum = 0;
        // Bar 0 gets 0 in both series so later indices line up with the data.
        values.add(0.0);
        maValues.add(0.0);
        for (int i = 1; i < size; i++) {
            if (isUp(i)) {
                upCount++;
            }
            // Drops bar i-N once it leaves the window, so after step i upCount covers bars
            // i-N+1..i: with N=12 at i=15 it counts bars 4..15, and 6 up bars give 50.
            if (i > mParam.indexModel.getValueEx().get(0)
                    && isUp(i - mParam.indexModel.getValueEx().get(0))) {
                upCount--;
            }
            double val = upCount / (double) mParam.indexModel.getValueEx().get(0) * 100;
            values.add(val);
            //计算ma
            sum += val;
            // The first average appears at index M-1; values[0] is 0, so sum already spans M
            // entries there. Later indices subtract the value leaving the window, and earlier ones
            // get 0.
            if (i == mParam.indexModel.getValueEx().get(1) - 1) {
                maValues.add(sum / (double) mParam.indexModel.getValueEx().get(1));
            } else if (i >= mParam.indexModel.getValueEx().get(1)) {
                sum -= values.get(i - mParam.indexModel.getValueEx().get(1));
                maValues.add(sum / (double) mParam.indexModel.getValueEx().get(1));
            } else {
                maValues.add(0.0);
            }
        }
    }

    @Override
    public void onDataFooterChange(int count) {
        int size = mModel.data.size();
        int st = size - count;
        int max = Math.max(mParam.indexModel.getValueEx().get(0)
                , mParam.indexModel.getValueEx().get(1));
        // The incremental update reads back up to max(N, M) bars before st, so shorter histories
        // are rebuilt in full.
        if (st <= max) {
            onDataChange();
            return;
        }

        {
            // 更新心理线
            double upCount = 0;
            // Rebuilds the up count for the window ending at st-1, which the loop below then
            // slides one bar at a time.
            for (int i = st - mParam.indexModel.getValueEx().get(0); i < st; i++) {
                if (isUp(i)) {
                    upCount++;
                }
            }
            for (int i = st; i < size; i++) {
                if (isUp(i)) {
                    upCount++;
                }
                if (isUp(i - mParam.indexModel.getValueEx().get(0))) {
                    upCount--;
                }
                double val = upCount / (double) mParam.indexModel.getValueEx().get(0) * 100;

                // Rolling average: undo the division, drop the value M bars back (already
                // refreshed if it lies at or past st), add the new one and divide again. With M=6,
                // previous 40, outgoing 30 and new 50: (240-30+50)/6 ≈ 43.3.
                double ma = maValues.get(i - 1) * mParam.indexModel.getValueEx().get(1) - values.get(i - mParam.indexModel.getValueEx().get(1));
                ma = (ma + val) / (double) mParam.indexModel.getValueEx().get(1);

                if(i >= values.size()){
                    values.add(val);
                    maValues.add(ma);
                } else {
                    values.set(i, val);
                    maValues.set(i, ma);
                }
            }
        }
    }

    @Override
    public void onDataHeaderChange(int count) {
        onDataChange();
    }

    @Override
    public void onDrawOver(Canvas canvas) {
        for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
            // Segments begin with the one from bar N-1 to bar N, skipping the leading bars whose
            // window is incomplete.
            if(i >= mParam.indexModel.getValueEx().get(0) ) {
                // 绘制Psy数据
                if(mParam.indexModel.getVisibleEx().get(0)) {
                    mPaint.setColor(mModel.colors[0]);
                    canvas.drawLine(mModel.getX(i - 1, 0),
                            mGroup.getY(values.get(i - 1)),
                            mModel.getX(i, 0),
                            mGroup.getY(values.get(i)),
                            mPaint);
                }
                if(mParam.indexModel.getVisibleEx().get(1)) {
                    // 绘制 Ma数据
                    mPaint.setColor(mModel.colors[1]);
                    canvas.drawLine(mModel.getX(i - 1, 0),
                            mGroup.getY(maValues.get(i - 1)),
                            mModel.getX(i, 0),
                            mGroup.getY(maValues.get(i)),
                            mPaint);
                }
            }
        }
    }

    @Override
    public float onDrawText(Canvas canvas, float sx, float sy) {
        float textHeight = mPaint.descent() - mPaint.ascent();
        mPaint.setColor(mModel.textColor);

        float x = sx, y = sy + textHeight;
        // Draws a header with both periods, then PSY and its average at mModel.index on the same
        // row, each placed after the width drawText returns; the row's height is the result.
        String header = String.format(Locale.CHINA, "PSY(%d,%d) ",
                mParam.indexModel.getValueEx().get(0),
                mParam.indexModel.getValueEx().get(1));
        x += drawText(canvas, header, x, y, mPaint);

        mPaint.setColor(mModel.colors[0]);
        x += drawText(canvas, String.format(Locale.CHINA, " PSY:%.3f ",
                values.get(mModel.index)), x, y, mPaint);

        mPaint.setColor(mModel.colors[1]);
        drawText(canvas, String.format(Locale.CHINA, " MAPSY:%.3f ",
                maValues.get(mModel.index)), x, y, mPaint);
        return textHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {

    }
}
