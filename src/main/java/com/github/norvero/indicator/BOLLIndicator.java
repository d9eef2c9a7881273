/*
 * Computes Bollinger bands from bar closes and draws them with a value header. The middle line is
 * the mean of the last getValueEx(0) closes, and the upper and lower bands sit getValueEx(1)
 * standard deviations away. onDataChange rebuilds all four lists in the order ma, md, ud, because
 * each step reads the one before it. onDataFooterChange recomputes only the trailing bars from a
 * full window, and onDataHeaderChange rebuilds everything. The drawing and range methods only read
 * the lists, which are indexed like mModel.data.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.Utils;
import com.github.norvero.indicator.params.BOLLParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 布林线
 *
 */
public class BOLLIndicator extends Indicator<BOLLParam> {
    private final Paint mPaint;
    /**
     * Four parallel lists with one entry per bar: middle is the mean, md the standard deviation
     * around it, and up and down the bands.
     */
    private final List<Double> middle = new ArrayList<>();
    private final List<Double> md = new ArrayList<>();
    private final List<Double> up = new ArrayList<>();
    private final List<Double> down = new ArrayList<>();

    public BOLLIndicator(@NonNull IndicatorGroup iGroup, BOLLParam param) {
        super(iGroup, param);
        if (!mModel.data.isEmpty()) {
            onDataChange();
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mModel.strokeWidth);
        mPaint.setTextSize(mModel.textSize);
    }

    /**
     * Averages up to maValue closes ending at bar i, skipping indices below 0 and dividing by the
     * count actually used, e.g. maValue 20 at i = 4 averages bars 0 to 4 over 5.
     */
    private void ma() {
        // BOLL计算
        // 取MA
        final int maValue = mParam.indexModel.getValueEx().get(0);
        for (int i = 0; i < mModel.data.size(); i++) {
            double sum = 0.0;
            for (int j = 0; j < maValue; j++) {
                if (i - j < 0) {
                    continue;
                }
                sum += mModel.data.get(i - j).close();
            }
            middle.add(sum / Math.min(i + 1, maValue));
        }
    }

    /**
     * Population standard deviation over the same window as ma, measured from middle.get(i), so ma
     * must have run first; bar 0 is fixed at 0.
     */
    private void md() {
        // 取MD
        md.add(0d);
        final int maValue = mParam.indexModel.getValueEx().get(0);
        for (int i = 1; i < mModel.data.size(); i++) {
            double sum = 0.0;
            for (int j = 0; j < maValue; j++) {
                if (i - j < 0) {
                    continue;
                }
                double c = mModel.data.get(i - j).close();
                double m = middle.get(i);
                sum += (c - m) * (c - m);
            }
            final double v = Math.sqrt(sum / Math.min(i + 1, maValue));
            md.add(v);
        }
    }

    /**
     * Bar 0 puts both bands on its close. Later bars sit param2nd times md above and below middle,
     * so middle and md must already hold every index.
     */
    private void ud() {
        // 取UP和DOWN
        final int param2nd = mParam.indexModel.getValueEx().get(1);
        up.add(mModel.data.get(0).close());
        down.add(mModel.data.get(0).close());
        for (int i = 1; i < mModel.data.size(); i++) {
            double mdTIMES = param2nd * md.get(i);
            up.add(middle.get(i) + mdTIMES);
            down.add(middle.get(i) - mdTIMES);
        }
    }

    @Override
    public void calcMinMaxValue(double[] re) {
        // Scans the visible bars and widens re with the bands scaled by exchangeRate: re[0] takes
        // the lowest lower band and re[1] the highest upper band. On a logarithmic axis, re[2]
        // takes the smallest absolute band value.
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            re[0] = Math.min(re[0], down.get(i) * mModel.exchangeRate);
            re[1] = Math.max(re[1], up.get(i) * mModel.exchangeRate);
            if (mModel.logarithmic) {
                re[2] = Math.min(re[2], Math.min(Math.abs(down.get(i) * mModel.exchangeRate), Math.abs(up.get(i)* mModel.exchangeRate)));
            }
        }
    }

    @Override
    public void onDataChange() {
        middle.clear();
        md.clear();
        up.clear();
        down.clear();
        if (mModel.data.isEmpty()) {
            return;
        }
        ma();
        md();
        ud();
    }

    @Override
    public void onDataFooterChange(int count) {
        int size = mModel.data.size();

        /*
        表达式:
            MB = MA(CLOSE, ma) = sum( CLOSE, n ) / n
            MD = sqrt( pow( X - MB, 2 ) / ma) = sqrt( sum( pow( (C - MB), 2), n ) / n )
            MID=MA(CLOSE,n)　即为BOLL线
            UPPER=MID+增减盘宽goc*MD
            LOWER=MID-增减盘宽goc*MD
         */
        // 起点不足一个周期时全部重算
        if (size - count < mParam.indexModel.getValueEx().get(0)) {
            // The incremental loop reads a full window back to i-maValue+1. When the first
            // recomputed index is below maValue, a full rebuild is used instead, which also
            // handles the shorter early windows.
            onDataChange();
            return;
        }
        //最后count个
        for (int i = size - count; i < size; i++) {
            // Each tail bar gets a full-window mean and deviation, e.g. maValue 20, size 100,
            // count 1 recomputes bar 99 from bars 80 to 99. Indices past the list ends are
            // appended, and others are overwritten.
            final int maValue = mParam.indexModel.getValueEx().get(0);
            double sum = 0.0;
            for (int j = 0; j < maValue; j++) {
                sum += mModel.data.get(i - j).close();
            }
            final double m = sum / maValue;
            if (i >= middle.size()) {
                middle.add(m);
            } else {
                middle.set(i, m);
            }

            sum = 0.0;
            for (int j = 0; j < maValue; j++) {
                double c = mModel.data.get(i - j).close();
                sum += (c - m) * (c - m);
            }
            final double mdValue = Math.sqrt(sum / maValue);
            if (i >= md.size()) {
                md.add(mdValue);
            } else {
                md.set(i, mdValue);
            }

            double u = m + mParam.indexModel.getValueEx().get(1) * mdValue;
            double d = m - mParam.indexModel.getValueEx().get(1) * mdValue;
            // up and down share one append-or-set check because they are grown together here and
            // in ud.
            if (i >= up.size()) {
                up.add(u);
                down.add(d);
            } else {
                up.set(i, u);
                down.set(i, d);
            }
        }
    }

    @Override
    public void onDataHeaderChange(int count) {
        // A front insertion shifts every index, so all lists are rebuilt.
        onDataChange();
    }

    @Override
    public void onDraw(Canvas canvas) {

    }

    @Override
    public void onDrawOver(Canvas canvas) {
        //绘制up
        if (mParam.indexModel.getVisibleEx().get(1)) {
            // Visibility, color and width index 1 drive the upper band, 0 the middle and 2 the
            // lower. Each line sets its own stroke width on the shared paint before drawing.
            mPaint.setColor(mParam.indexModel.getColorEx().get(1));
            mPaint.setStrokeWidth(mParam.indexModel.getWidthEx().get(1));
            // Segments join bar i-1 to bar i across the visible window, so the loop starts at
            // sIndex+1.
            for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
                // 绘制boll
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getYWithRate(up.get(i - 1)),
                        mModel.getX(i, 0), mGroup.getYWithRate(up.get(i)), mPaint);
            }
        }
        //绘制middle
        if (mParam.indexModel.getVisibleEx().get(0)) {
            mPaint.setColor(mParam.indexModel.getColorEx().get(0));
            mPaint.setStrokeWidth(mParam.indexModel.getWidthEx().get(0));
            for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
                // 绘制boll
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getYWithRate(middle.get(i - 1)),
                        mModel.getX(i, 0), mGroup.getYWithRate(middle.get(i)), mPaint);
            }
        }
        //绘制down
        if (mParam.indexModel.getVisibleEx().get(2)) {
            mPaint.setColor(mParam.indexModel.getColorEx().get(2));
            mPaint.setStrokeWidth(mParam.indexModel.getWidthEx().get(2));
            for (int i = mModel.sIndex + 1; i < mModel.sIndex + mModel.sCount; i++) {
                // 绘制boll
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getYWithRate(down.get(i - 1)),
                        mModel.getX(i, 0), mGroup.getYWithRate(down.get(i)), mPaint);
            }
        }
    }

    @Override
    public float onDrawText(Canvas canvas, float x, float y) {
        // An index of -1 means no bar is selected, so nothing is drawn and a height of 0 is
        // returned.
        if (mModel.index == -1) {
            return 0;
        }
        float height = mPaint.descent() - mPaint.ascent();
        float baseX = x;
        float baseY = y + height;
        mPaint.setColor(mModel.textColor);
        // Text runs left to right from baseX, with x advanced by each drawn width. Band values are
        // shown multiplied by exchangeRate and formatted by Utils.format02, and only visible lines
        // are listed.
        x += drawText(canvas, String.format(Locale.getDefault(), "BOLL(%d, %d)  ",
                mParam.indexModel.getValueEx().get(0), mParam.indexModel.getValueEx().get(1)), baseX, baseY, mPaint);
        if (mParam.indexModel.getVisibleEx().get(0)) {
            mPaint.setColor(mParam.indexModel.getColorEx().get(0));
            x += drawText(canvas, String.format(Locale.getDefault(), "MID:%s  ",
                    Utils.format02(middle.get(mModel.index) * mModel.exchangeRate)), x, baseY, mPaint);
        }
        if (mParam.indexModel.getVisibleEx().get(1)) {
            mPaint.setColor(mParam.indexModel.getColorEx().get(1));
            x += drawText(canvas, String.format(Locale.getDefault(), "UP:%s  ",
                    Utils.format02(up.get(mModel.index) * mModel.exchangeRate)), x, baseY, mPaint);
        }
        if (mParam.indexModel.getVisibleEx().get(2)) {
            mPaint.setColor(mParam.indexModel.getColorEx().get(2));
            drawText(canvas, String.format(Locale.getDefault(), "LOW:%s  ",
                    Utils.format02(down.get(mModel.index) * mModel.exchangeRate)), x, baseY, mPaint);
        }
        return height;
    }
}
