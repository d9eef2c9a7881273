/*
 * Computes a rate-of-change line and its moving average from closing prices in the shared model,
 * and keeps both in lists indexed by bar. onDataChange rebuilds both lists, and header inserts
 * fall back to it. Footer appends extend the lists incrementally when enough earlier bars exist.
 * calcMinMaxValue widens the caller's range over the visible bars, while onDrawOver and onDrawText
 * read the same lists by bar index, so both lists must stay as long as the data.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.indicator.params.ROCParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ROCIndicator extends Indicator<ROCParam> {
    /**
     * ROC in percent per bar, where N is the first entry of getValueEx and M the second; 0.0 for
     * bars before N, which have no close N bars back.
     */
    private List<Double> values = new ArrayList<>();
    /**
     * M-bar average of ROC per bar, 0.0 until bar N+M-1.
     */
    private List<Double> maValues = new ArrayList<>();
    private Paint mPaint;

    public ROCIndicator(@NonNull IndicatorGroup mGroup, @NonNull ROCParam mParam) {
        super(mGroup, mParam);
        if (!mModel.data.isEmpty()) {
            onDataChange();
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mModel.strokeWidth);
        mPaint.setTextSize(mModel.textSize);
    }

    @Override
    public void onDataChange() {
        values.clear();
        maValues.clear();
        if (mModel.data.isEmpty()) {
            return;
        }
        int size = mModel.data.size();
        double sum = 0;
        for (int i = 0; i < size; i++) {
            // Early bars still get a 0.0 placeholder so both lists keep the same indices as the
            // data.
            if(i <= mParam.indexModel.getValueEx().get(0)-1){
                values.add(0.0);
                maValues.add(0.0);
            }else{
                double pn = mModel.data.get(i-mParam.indexModel.getValueEx().get(0)).close();
                // Example: N=12, close 110 at bar i and 100 at bar i-12 gives (110-100)/100*100 =
                // 10.
                double rocValue=(mModel.data.get(i).close()-pn)/pn*100;
                values.add(rocValue);
                sum += values.get(i);
                // sum collects ROC from bar N on; from bar N+M-1 the value M bars back is dropped.
                // At that first bar the dropped value is the 0.0 at N-1, so the window holds
                // exactly bars N..N+M-1. E.g. N=12, M=6: the first average is at bar 17.
                if (i >= mParam.indexModel.getValueEx().get(0) + mParam.indexModel.getValueEx().get(1)-1) {
                    sum -= values.get(i - mParam.indexModel.getValueEx().get(1));
                    maValues.add(sum / mParam.indexModel.getValueEx().get(1));
                }else {
                    maValues.add(0.0);
                }
            }
        }
    }

    /**
     * Bars inserted at the start shift every index, so everything is recomputed.
     */
    @Override
    public void onDataHeaderChange(int count) {
        onDataChange();
    }

    @Override
    public void onDataFooterChange(int count) {
        int size = mModel.data.size();
        int addStart = size - count;
        // The incremental path needs M real ROC values before addStart and a close N bars back;
        // with fewer than N+M old bars the whole series is rebuilt instead.
        if (addStart < mParam.indexModel.getValueEx().get(0)+mParam.indexModel.getValueEx().get(1)) {
            onDataChange();
        } else {
            double sum = 0;
            // Seeds the running sum with the M ROC values just before the first new bar.
            for (int i = addStart - mParam.indexModel.getValueEx().get(1); i < addStart; i++) {
                sum += values.get(i);
            }
            for (int i = addStart; i < size; i++) {
                double pn = mModel.data.get(i-mParam.indexModel.getValueEx().get(0)).close();
                double rocValue=(mModel.data.get(i).close()-pn)/pn*100;
                // Overwrite when the index already has an entry, otherwise append, so no duplicate
                // entries are added.
                if (i >= values.size()) {
                    values.add(rocValue);
                }else {
                    values.set(i,rocValue);
                }

                // Slides the window: the new value is added and the one M bars back dropped, so
                // sum always covers exactly M values.
                sum = sum + values.get(i) - values.get(i - mParam.indexModel.getValueEx().get(1));
                    if (i >= maValues.size()) {
                        maValues.add(sum / mParam.indexModel.getValueEx().get(1));
                    } else {
                        maValues.set(i, sum / mParam.indexModel.getValueEx().get(1));
                    }
            }
        }
    }

    @Override
    public void calcMinMaxValue(double[] minMaxValue) {
        // Only widens minMaxValue over the visible bars, skipping the leading placeholder zeros;
        // the visibility flags are not read here, so hidden lines still count toward the range.
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            if(i >= mParam.indexModel.getValueEx().get(0)){
                minMaxValue[0] = Math.min(minMaxValue[0], values.get(i));
                minMaxValue[1] = Math.max(minMaxValue[1], values.get(i));
            }
            if (i >= mParam.indexModel.getValueEx().get(0) + mParam.indexModel.getValueEx().get(1)-1) {
                minMaxValue[0] = Math.min(minMaxValue[0], maValues.get(i));
                minMaxValue[1] = Math.max(minMaxValue[1], maValues.get(i));
            }


        }
    }

    @Override
    public void onDraw(Canvas canvas) {

    }

    @Override
    public float onDrawText(Canvas canvas, float startX, float startY) {
        // -1 means no bar is selected; returning 0 reports that no text height was used.
        if (mModel.index == -1) {
            return 0;
        }
        float h = mPaint.descent() - mPaint.ascent();
        mPaint.setColor(mModel.textColor);
        String params = String.format(Locale.CHINA, "ROC(%d,%d) ", mParam.indexModel.getValueEx().get(0), mParam.indexModel.getValueEx().get(1));

        float x = startX;
        float y = startY + h;
        // x advances by what drawText returns so each label follows the previous one on the same
        // row.
        x += drawText(canvas, params, x, y, mPaint);
        if(mParam.indexModel.getVisibleEx().get(0)){
            mPaint.setColor(mModel.colors[0]);
            String tx = String.format(Locale.CHINA, " ROC:%.3f ", values.get(mModel.index));
            x += drawText(canvas, tx, x, y, mPaint);
        }

        if(mParam.indexModel.getVisibleEx().get(1)){
            mPaint.setColor(mModel.colors[1]);
            String ma = String.format(Locale.CHINA, " MAROC:%.3f ", maValues.get(mModel.index));
            x += drawText(canvas, ma, x, y, mPaint);
        }
        return h;
    }

    @Override
    public void onDrawOver(Canvas canvas) {
        // Each segment joins bar i-1 to bar i, so starting at sIndex+1 keeps the left end inside
        // the visible range.
        int startIndex = mModel.sIndex + 1;

        if(mParam.indexModel.getVisibleEx().get(0)){
            mPaint.setColor(mModel.colors[0]);
            // From bar N+1 both ends of a segment are real ROC values rather than leading zeros.
            int rocStart = Math.max(startIndex, mParam.indexModel.getValueEx().get(0) + 1);
            for (int i = rocStart; i < mModel.sIndex + mModel.sCount; i++) {
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getY(values.get(i - 1)),
                        mModel.getX(i, 0), mGroup.getY(values.get(i)), mPaint);
            }
        }

        if(mParam.indexModel.getVisibleEx().get(1)){
            mPaint.setColor(mModel.colors[1]);
            // The first real average is at N+M-1, so segments start at N+M.
            int maStart = Math.max(startIndex, mParam.indexModel.getValueEx().get(0) + mParam.indexModel.getValueEx().get(1));
            for (int i = maStart; i < mModel.sIndex + mModel.sCount; i++) {
                canvas.drawLine(mModel.getX(i - 1, 0), mGroup.getY(maValues.get(i - 1)),
                        mModel.getX(i, 0), mGroup.getY(maValues.get(i)), mPaint);
            }
        }


    }
}
