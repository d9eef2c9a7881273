/*
 * Computes On-Balance Volume and its moving average over the chart data, then draws both as lines
 * and prints their values for the selected bar. obvValues and mobvValues run parallel to
 * mModel.data. onDataChange rebuilds both, onDataFooterChange recomputes from the first changed
 * bar to the end, and a header change rebuilds everything because indices shift. Visibility flags
 * 0 and 1 of the param's index model switch the OBV and average lines on or off, and its first
 * value is the averaging period.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.indicator.params.OBVParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * obv指数
 */

public class OBVIndicator extends Indicator<OBVParam> {
    private List<Double> obvValues = new ArrayList<>();
    private List<Double> mobvValues = new ArrayList<>();
    
    private Paint mPaint;

    public OBVIndicator(@NonNull IndicatorGroup group, @NonNull OBVParam param) {
        super(group, param);
        if(!mModel.data.isEmpty()){
            onDataChange();
        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mModel.strokeWidth);
        mPaint.setTextSize(mModel.textSize);
    }

    @Override
    public void calcMinMaxValue(double[] minMax) {
        // Folds both series at each visible bar into the caller's running [min, max]; both lists
        // must reach index sIndex+sCount-1.
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            minMax[0] = Math.min(minMax[0], obvValues.get(i));
            minMax[0] = Math.min(minMax[0], mobvValues.get(i));
            minMax[1] = Math.max(minMax[1], obvValues.get(i));
            minMax[1] = Math.max(minMax[1], mobvValues.get(i));
        }
    }

    @Override
    public void onDataChange() {
        obvValues.clear();
        mobvValues.clear();
        if(mModel.data.isEmpty()){
            return;
        }

        int count = mModel.data.size();

        // The first bar has no previous close, so its OBV starts at its own volume and its average
        // equals it.
        double curObv = mModel.data.get(0).volume();

        obvValues.add(0, curObv);
        mobvValues.add(0, curObv);
        for(int i=1; i<count; i++){
            int s = calcSign(mModel.data.get(i-1).close(), mModel.data.get(i).close());
            // Adds volume on an up close, subtracts it on a down close, and keeps OBV on an
            // unchanged close: closes 10, 11, 11, 9 with volumes 100, 50, 30, 20 give 100, 150,
            // 150, 130.
            curObv = obvValues.get(i-1) + s*mModel.data.get(i).volume();
            obvValues.add(curObv);
            double curMobv = calcMOBV(obvValues,mParam.indexModel.getValueEx().get(0),i);
            mobvValues.add(curMobv);
        }
    }

    @Override
    public void onDataFooterChange(final int count) {
        int size = mModel.data.size();
        int st = size - count;
        // 更新obv数据
        for(int i=st; i<size; i++){
            // Reads bar i-1, so at least one bar before st must already be stored; entries past
            // the list end are appended, others overwritten.
            int s = calcSign(mModel.data.get(i-1).close(), mModel.data.get(i).close());
            double curObv = obvValues.get(i-1) + s*mModel.data.get(i).volume();
            if (i <= obvValues.size() - 1) {
                obvValues.set(i,curObv);
            }else {
                obvValues.add(curObv);
            }
            //更新mobv数据
            double curMobv = calcMOBV(obvValues,mParam.indexModel.getValueEx().get(0),i);
            if (i <= mobvValues.size() - 1) {
                mobvValues.set(i,curMobv);
            }else {
                mobvValues.add(curMobv);
            }
        }
    }

    @Override
    public void onDataHeaderChange(int count) {
        onDataChange();
    }

    @Override
    public void onDrawOver(Canvas canvas) {
        // Each line starts one past sIndex because a segment joins bar i-1 to bar i.
        if(mParam.indexModel.getVisibleEx().get(0)) {
            // 绘制 obv数据
            mPaint.setColor(mModel.colors[0]);
            for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
                canvas.drawLine(mModel.getX(i - 1, 0),
                        mGroup.getY(obvValues.get(i - 1)),
                        mModel.getX(i, 0),
                        mGroup.getY(obvValues.get(i)),
                        mPaint);
            }
        }

        if(mParam.indexModel.getVisibleEx().get(1)) {
            // 绘制 mobv数据
            mPaint.setColor(mModel.colors[1]);
            for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
                canvas.drawLine(mModel.getX(i - 1, 0),
                        mGroup.getY(mobvValues.get(i - 1)),
                        mModel.getX(i, 0),
                        mGroup.getY(mobvValues.get(i)),
                        mPaint);
            }
        }
    }

    @Override
    public float onDrawText(Canvas canvas, float sx, float sy) {
        float textHeight = mPaint.descent() - mPaint.ascent();
        mPaint.setColor(mModel.textColor);

        float x = sx, y = sy + textHeight;
        // The header shows the averaging period, then each visible series adds its value at
        // mModel.index, each piece placed after the width drawText returns.
        String header = String.format(Locale.getDefault(), "OBV(%d) ",
                mParam.indexModel.getValueEx().get(0));
        x += drawText(canvas, header, x, y, mPaint);

        if(mParam.indexModel.getVisibleEx().get(0)) {
            mPaint.setColor(mModel.colors[0]);
            x += drawText(canvas, String.format(Locale.getDefault(), " OBV:%.3f ",
                    obvValues.get(mModel.index)), x, y, mPaint);
        }
        if(mParam.indexModel.getVisibleEx().get(1)) {
            mPaint.setColor(mModel.colors[1]);
            drawText(canvas, String.format(Locale.getDefault(), " MAOBV:%.3f ",
                    mobvValues.get(mModel.index)), x, y, mPaint);
        }
        // All parts share one row, so one text height is reported.
        return textHeight;
    }

     /**
      * Returns +1 for a higher close, -1 for a lower one, 0 when equal.
      */
     private static int calcSign(double lastClose, double curClose){
         int s = 0;
         if (curClose > lastClose) {
            s = 1;
         } else if (curClose < lastClose) {
            s = -1;
         }
         return s;
     }

    /**
     * Averages obvValues from curIndex-n+1 to curIndex, clamped at 0 so early bars use fewer
     * points: n=5, curIndex=2 averages indices 0..2 over 3; n=2, curIndex=3 on the OBV above gives
     * (150+130)/2 = 140.
     */
    private static double calcMOBV(List<Double> obvValues, int n, int curIndex) {
        double mobv = 0;
        int lastIndex = Math.max(0, curIndex - n + 1);
        int number = curIndex-lastIndex + 1;
        for (int j = lastIndex; j <= curIndex; j++) {
            mobv += obvValues.get(j);
        }
        mobv /= number;
        return mobv;
    }

    @Override
    public void onDraw(Canvas canvas) {

    }
}
