/*
 * Computes a parabolic stop-and-reverse series from the model's high, low and close prices. It
 * draws the series as small circles on the visible bars and shows a text label for the selected
 * bar. sar() walks all bars once, carrying the trend direction, acceleration factor, extreme point
 * and current stop in the public fields. It appends one stop per bar, starting at bar p-1. Each
 * point depends on that carried state, so every data change rebuilds the whole list.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.Ext;
import com.github.norvero.IndicatorGroup;
import com.github.norvero.KLineData;
import com.github.norvero.Utils;
import com.github.norvero.indicator.params.SARParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SARIndicator extends Indicator<SARParam> {
    /**
     * values[k] belongs to bar k+p-1, so bar i is read at i - p + 1.
     */
    private final List<Double> values = new ArrayList<>();
    private final Paint mPaint;
    private final float radius = Ext.dp2px(2.0F);
    public boolean rising;

    public SARIndicator(@NonNull IndicatorGroup mGroup, SARParam mParam) {
        super(mGroup, mParam);
        if (!mModel.data.isEmpty()) {
            onDataChange();
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(Ext.dp2px(1.0F));
        mPaint.setColor(mModel.colors[0]);
        mPaint.setTextSize(mModel.textSize);
    }

    /**
     * Together with rising, these hold the trend state after the last bar processed by sar().
     */
    public float af;
    public double ep;
    public double sar;

    @Override
    public void onDataChange() {
        values.clear();
        sar();
    }

    @Override
    public void onDataHeaderChange(int count) {
        onDataChange();
    }

    @Override
    public void onDataFooterChange(int count) {
        int addStart = mModel.data.size() - count;
        // Both branches rebuild the whole series with sar(), since each point depends on state
        // carried from all earlier bars.
        if (addStart < Math.max(2, mParam.p)) {
            onDataChange();
        } else {
            onDataChange();
        }
    }

    @Override
    public void calcMinMaxValue(double[] minMaxValue) {
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            // Includes bars from p onward, scaled by exchangeRate like the drawn points.
            if (i >= mParam.p) {
                minMaxValue[0] = Math.min(minMaxValue[0], values.get(i - mParam.p + 1) * mModel.exchangeRate);
                minMaxValue[1] = Math.max(minMaxValue[1], values.get(i - mParam.p + 1) * mModel.exchangeRate);
            }

        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // STROKE draws hollow circles; onDrawText switches back to FILL for its text.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFF17BCCF);
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            if (i >= mParam.p) {
                canvas.drawCircle(mModel.getX(i, 0), mGroup.getYWithRate(values.get(i - mParam.p + 1)), radius, mPaint);
            }
        }
    }

    @Override
    public float onDrawText(Canvas canvas, float startX, float startY) {
        // Covers both no selection (-1) and selected bars before p.
        if (mModel.index < mParam.p) {
            return 0;
        }
        mPaint.setStyle(Paint.Style.FILL);
        float h = mPaint.descent() - mPaint.ascent();
        // step and maxStep are shown as whole numbers times 100, e.g. 0.02 shows as 2.
        canvas.drawText(String.format(Locale.getDefault(), "SAR(%d,%d,%d):%s  ",
                mParam.p, (int) (mParam.step * 100), (int) (mParam.maxStep * 100),
                Utils.format02(values.get(mModel.index - mParam.p + 1) * mModel.exchangeRate)),
                startX, startY + h,
                mPaint);
        return h;
    }

    @Override
    public void onDrawOver(Canvas canvas) {

    }

    private void sar() {
        int size = mModel.data.size();
        // With fewer than p bars there is no seed window, so the list stays empty.
        if (size < mParam.p) {
            return;
        }
        KLineData data = mModel.data.get(mParam.p - 1);
        // With p == 1, bar 0 gets its own point from its body direction (low for an up bar, high
        // otherwise), and bar 1 becomes the seed bar.
        if (mParam.p == 1) {
            boolean up = data.close() > data.open();
            values.add(up ? data.low() : data.high());
            if (mModel.data.size() == 1) {
                return;
            }
            data = mModel.data.get(1);
        }
        // The initial trend compares the seed bar's close with bar 0's close; an equal close
        // counts as falling.
        rising = data.close() > mModel.data.get(0).close();

        af = mParam.step;
        ep = rising ? data.high() : data.low();
        // Starts from the opposite extreme so the loop finds the lowest low (rising) or highest
        // high (falling) of bars 0..p-1.
        sar = rising ? Integer.MAX_VALUE : Integer.MIN_VALUE;
        for (int i = 0; i < mParam.p; i++) {
            sar = rising ? Math.min(sar, mModel.data.get(i).low()) : Math.max(sar, mModel.data.get(i).high());
        }
        values.add(sar);
        // The loop starts at max(2, p) because the seed already covers bar p-1, or bar 1 when p is
        // 1.
        for (int i = Math.max(2, mParam.p); i < mModel.data.size(); i++) {
            data = mModel.data.get(i);
            if (rising) {
                // A low below the stop flips the trend to falling: af resets and the stop restarts
                // at the highest high of the last p bars, including this one.
                if (sar > data.low()) { // 反转并重新计算
                    rising = false;
                    af = mParam.step;
                    ep = data.low();
                    sar = Integer.MIN_VALUE;
                    for (int j = 0; j < mParam.p; j++) {
                        sar = Math.max(sar, mModel.data.get(i - j).high());
                    }
                } else { // 计算sar
                    // af grows by step on each higher close, capped at maxStep. Example: sar 10,
                    // ep 12, af 0.02 gives 10 + 0.02*2 = 10.04, then it is limited to this bar's
                    // low.
                    if (data.close() > mModel.data.get(i - 1).close()) {
                        af = Math.min(af + mParam.step, mParam.maxStep);
                    }
                    sar = Math.min(data.low(), sar + af * (ep - sar));
                    ep = data.high();
                }
            } else {
                // Mirrors the rising case: a high above the stop flips the trend to rising, with
                // the stop at the lowest low of the last p bars.
                if (sar < data.high()) {
                    rising = true;
                    af = mParam.step;
                    ep = data.high();
                    sar = Integer.MAX_VALUE;
                    for (int j = 0; j < mParam.p; j++) {
                        sar = Math.min(sar, mModel.data.get(i - j).low());
                    }
                } else {
                    if (data.close() < mModel.data.get(i - 1).close()) {
                        af = Math.min(af + mParam.step, mParam.maxStep);
                    }
                    // The falling stop moves toward ep and is kept at or above this bar's high.
                    sar = Math.max(data.high(), sar + af * (ep - sar));
                    ep = data.low();
                }
            }
            values.add(sar);
        }
    }
}
