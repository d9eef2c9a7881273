/*
 * Computes the directional movement indicator for the model's bars and draws it as four lines: +DI
 * (PDI), -DI (MDI), ADX and ADXR. onDataChange fills five parallel lists with one entry per bar.
 * It keeps sliding sums of DM and true range over the first period in valueEx (N), then averages
 * DX over the second period (M). onDataFooterChange reuses the stored true ranges to redo only the
 * tail. calcMinMaxValue and onDrawOver read the lists over the visible range
 * sIndex..sIndex+sCount, and onDrawText reads them at mModel.index, so the lists must be filled
 * before any drawing.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.KLineData;
import com.github.norvero.indicator.params.DMIParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 动向指标 DMI
 */
public class DMIIndicator extends Indicator<DMIParam> {
    /**
     * Shared paint, recoloured before each line or text segment; its stroke width and text size
     * are set once from the model.
     */
    private Paint mPaint;
    /**
     * Per-bar +DI, indexed like mModel.data; entry 0 is always 0.
     */
    private List<Double> pdiValues = new ArrayList<>();
    private List<Double> mdiValues = new ArrayList<>();
    /**
     * Per-bar ADX; 0 for bars before index M, where fewer than M DX values exist.
     */
    private List<Double> adxValues = new ArrayList<>();
    /**
     * Per-bar ADXR; 0 for bars before index 2M.
     */
    private List<Double> adxrValues = new ArrayList<>();
    /**
     * Per-bar true range, kept so onDataFooterChange can subtract the value leaving the window
     * without recomputing it; entry 0 is that bar's high minus low.
     */
    private List<Double> _trValues = new ArrayList<>();

    public DMIIndicator(@NonNull IndicatorGroup indicatorGroup, @NonNull DMIParam param) {
        super(indicatorGroup, param);
        // The lists are filled before the paint is created; onDataChange uses no paint, so this
        // order has no effect.
        if (!mModel.data.isEmpty()) {
            onDataChange();// 计算DMI指标数据
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mModel.strokeWidth);
        mPaint.setTextSize(mModel.textSize);
    }

    /**
     * Returns {+DM, -DM} for bar i against bar i-1, or {0, 0} for the first bar. Example: previous
     * high 10 and low 8, current high 12 and low 7 give an up move of 2 and a down move of 1, so
     * +DM is 2 and -DM is 0; equal moves make both 0. The -DM test recomputes the up move from the
     * prices because dm[0] may already have been zeroed.
     */
    private double[] calcDM(List<KLineData> data, int i) {
        if (i < 1) {
            return new double[]{0, 0};
        }
        KLineData prev = data.get(i - 1);
        KLineData curr = data.get(i);
        double[] dm = new double[]{
                curr.high() - prev.high(),// +DM
                prev.low() - curr.low()   // -DM
        };
        // 如果今天的最高价大于昨天，且上升距离大于下降距离，那么+DM = 上升距离，否则+DM = 0
        if (dm[0] < 0 || dm[0] <= dm[1]) dm[0] = 0;
        // 如果今天的最低价小于昨天，且下降距离大于上升距离，那么-DM = 下降距离，否则-DM = 0
        if (dm[1] < 0 || dm[1] <= curr.high() - prev.high()) dm[1] = 0;
        return dm;
    }

    /**
     * DX from the stored +DI and -DI at i. Example: +DI 30 and -DI 10 give 20 / 40 * 100 = 50.
     * When both are 0 the division yields NaN, which becomes 0.
     */
    private double calcDX(int i) {
        double _dx =
                Math.abs(pdiValues.get(i) - mdiValues.get(i)) /// DX= |(+DI)-(-DI)| / ((+DI)+(-DI)) × 100
                        / (pdiValues.get(i) + mdiValues.get(i)) * 100;
        if (Double.isNaN(_dx)) return 0;
        return _dx;
    }

    /**
     * Largest of the bar's own range and its two gaps to the previous close. Example: high 12, low
     * 7 and previous close 9 give max(5, 3, 2) = 5.
     */
    private static double calcTR(double _high, double _low, double _prevClose) {
        // TR = MAX（当日最高点 - 当日最低点,|当日最高点 - 前收盘价|,|当日最低点 - 前收盘价|）
        return Math.max(_high - _low, Math.max(Math.abs(_high - _prevClose), Math.abs(_low - _prevClose)));
    }

    @Override
    public void calcMinMaxValue(double[] minMaxValue) {
        // Widens the incoming [min, max] pair with all four series over the visible bars, zero
        // placeholders of ADX and ADXR included.
        for (int index = mModel.sIndex; index < mModel.sIndex + mModel.sCount; index += 1) {
            minMaxValue[0] = Math.min(minMaxValue[0], pdiValues.get(index));
            minMaxValue[0] = Math.min(minMaxValue[0], mdiValues.get(index));
            minMaxValue[0] = Math.min(minMaxValue[0], adxValues.get(index));
            minMaxValue[0] = Math.min(minMaxValue[0], adxrValues.get(index));

            minMaxValue[1] = Math.max(minMaxValue[1], pdiValues.get(index));
            minMaxValue[1] = Math.max(minMaxValue[1], mdiValues.get(index));
            minMaxValue[1] = Math.max(minMaxValue[1], adxValues.get(index));
            minMaxValue[1] = Math.max(minMaxValue[1], adxrValues.get(index));
        }
    }

    @Override
    public void onDrawOver(Canvas canvas) {
        // Starts one past sIndex because each segment joins bar index-1 to bar index.
        for (int index = mModel.sIndex + 1; index < mModel.sIndex + mModel.sCount; index++) {
            // visibleEx flags 0 to 3 switch PDI, MDI, ADX and ADXR on or off.
            if (mParam.indexModel.getVisibleEx().get(0)) {
                mPaint.setColor(mModel.colors[0]);
                canvas.drawLine(mModel.getX(index - 1, 0), mGroup.getY(pdiValues.get(index - 1)), mModel.getX(index, 0), mGroup.getY(pdiValues.get(index)), mPaint);
            }
            if (mParam.indexModel.getVisibleEx().get(1)) {
                mPaint.setColor(mModel.colors[1]);
                canvas.drawLine(mModel.getX(index - 1, 0), mGroup.getY(mdiValues.get(index - 1)), mModel.getX(index, 0), mGroup.getY(mdiValues.get(index)), mPaint);
            }
            // ADX segments start at index M and ADXR segments at 2M, the indices where
            // onDataChange starts writing real values instead of zeros.
            if (mParam.indexModel.getVisibleEx().get(2) && index >= mParam.indexModel.getValueEx().get(1)) {
                mPaint.setColor(mModel.colors[2]);
                canvas.drawLine(mModel.getX(index - 1, 0), mGroup.getY(adxValues.get(index - 1)), mModel.getX(index, 0), mGroup.getY(adxValues.get(index)), mPaint);
            }
            if (mParam.indexModel.getVisibleEx().get(3) && index >= mParam.indexModel.getValueEx().get(1) * 2) {
                mPaint.setColor(mModel.colors[3]);
                canvas.drawLine(mModel.getX(index - 1, 0), mGroup.getY(adxrValues.get(index - 1)), mModel.getX(index, 0), mGroup.getY(adxrValues.get(index)), mPaint);
            }
        }
    }

    /**
     * Empty: every DMI line is drawn in onDrawOver.
     */
    @Override
    public void onDraw(Canvas canvas) {

    }

    @Override
    public void onDataChange() {
        // All five lists are cleared together so they stay as long as the data.
        pdiValues.clear();
        mdiValues.clear();
        adxValues.clear();
        adxrValues.clear();
        _trValues.clear();
        if (mModel.data.isEmpty()) {
            return;
        }

        int size = mModel.data.size();
        // Bar 0 has no previous bar: its TR is high minus low and all four outputs are 0.
        KLineData _prev = mModel.data.get(0);
        _trValues.add(_prev.high() - _prev.low());
        double _rollingTR = _trValues.get(0);
        pdiValues.add(0.0);
        mdiValues.add(0.0);
        adxValues.add(0.0);
        adxrValues.add(0.0);
        double _sumDMp = 0;
        double _sumDMm = 0;
        double _sumDX = 0;

        // Each pass appends exactly one entry to every list, so list index equals bar index i.
        for (int i = 1; i < size; i++) {
            KLineData _curr = mModel.data.get(i);

            double[] _dm = calcDM(mModel.data, i);
            // 每天的最高价，最低价，收盘价（k线图的收盘价,最新价）
            _trValues.add(calcTR(_curr.high(), _curr.low(), _prev.close()));

            // 加总每日第一个数据至最新的数据
            _sumDMp += _dm[0];
            _sumDMm += _dm[1];
            _rollingTR += _trValues.get(i);

            // 数据超过nP期后，减去窗口外最早一期的数据
            if (i >= mParam.indexModel.getValueEx().get(0)) {
                // Once i reaches N, the entry at i-N leaves the window, so the sums cover bars
                // i-N+1..i. Example with N = 14: at i = 14 bar 0 is removed, leaving bars 1 to 14.
                // Before that, the sums cover every bar from 0.
                _sumDMp -= calcDM(mModel.data, i - mParam.indexModel.getValueEx().get(0))[0];
                _sumDMm -= calcDM(mModel.data, i - mParam.indexModel.getValueEx().get(0))[1];
                _rollingTR -= _trValues.get(i - mParam.indexModel.getValueEx().get(0));
            }

            // 算出整个interval期间的DM(方向运动)
            if (_rollingTR == 0) {
                pdiValues.add(0.0);// +DI  _rollingTR=0，说明除以0,所以为NaN，再次赋值0
                mdiValues.add(0.0);  // -DI
            } else {
                // +DI and -DI are the windowed DM sums as a percentage of the windowed TR sum.
                pdiValues.add(_sumDMp / _rollingTR * 100);// +DI  _sumDMp表示+DM总方向价格，_rollingTR表示真实波幅TR
                mdiValues.add(_sumDMm / _rollingTR * 100);   // -DI  _sumDMm表示-DM总方向价格
            }

            // ADX为DX的n期移动平均，不足n期时为0
            _sumDX += calcDX(i);
            // The DX sum is a window of M values; at i = M it subtracts calcDX(0), which is 0
            // because bar 0 has +DI and -DI of 0.
            if (i >= mParam.indexModel.getValueEx().get(1)) {
                _sumDX -= calcDX(i - mParam.indexModel.getValueEx().get(1));
                // 求DX的n期移动平均，即为ADX(平均方向指数)
                adxValues.add(_sumDX / mParam.indexModel.getValueEx().get(1));
            } else {
                adxValues.add(0.0);
            }

            // ADXR=(本日ADX+前N日的ADX)/2
            if (i >= mParam.indexModel.getValueEx().get(1) * 2) {
                // adxValues.get(i) is the value appended just above, so ADXR averages it with the
                // ADX from M bars earlier.
                adxrValues.add((adxValues.get(i) + adxValues.get(i - mParam.indexModel.getValueEx().get(1))) / 2);
            } else {
                adxrValues.add(0.0);
            }
            // Advances the previous bar so the next TR uses this bar's close.
            _prev = _curr;
        }
    }

    @Override
    public void onDataHeaderChange(int startIndex) {
        // A change at the head shifts every running sum, so the whole series is rebuilt.
        onDataChange();
    }

    @Override
    public void onDataFooterChange(int endIndex) {
        int size = mModel.data.size();
        // The argument is treated as a count of changed bars at the end, which gives the first
        // changed index. Example: size 100 and argument 3 give start 97.
        endIndex = size - endIndex;
        // If too few unchanged bars remain to refill both windows, the series is rebuilt from
        // scratch.
        if (endIndex < Math.max(mParam.indexModel.getValueEx().get(0), mParam.indexModel.getValueEx().get(1))) {
            onDataChange();
            return;
        }
        // Supplies the previous close for the first recomputed bar.
        KLineData _prev = mModel.data.get(endIndex - 1);
        double _rollingTR = 0;
        double _sumDMp = 0;
        double _sumDMm = 0;
        // Rebuilds the DM and TR sums over the N bars before start from unchanged data and stored
        // TR values, restoring the state onDataChange had at bar start-1.
        for (int i = endIndex - mParam.indexModel.getValueEx().get(0); i < endIndex; i++) {
            double[] _dm = calcDM(mModel.data, i);
            _sumDMp += _dm[0];
            _sumDMm += _dm[1];
            _rollingTR += _trValues.get(i);
        }

        for (int i = endIndex; i < size; i++) {
            KLineData _curr = mModel.data.get(i);

            double[] _dm = calcDM(mModel.data, i);
            // 每天的最高价，最低价，收盘价（k线图的收盘价,最新价）
            double _tr = calcTR(_curr.high(), _curr.low(), _prev.close());

            // 加总每日第一个数据至最新的数据
            _sumDMp += _dm[0];
            _sumDMm += _dm[1];

            // 减去窗口外最早一期的数据
            _sumDMp -= calcDM(mModel.data, i - mParam.indexModel.getValueEx().get(0))[0];
            _sumDMm -= calcDM(mModel.data, i - mParam.indexModel.getValueEx().get(0))[1];
            // Unlike onDataChange, the window is always full here, so the leaving bar is
            // subtracted on every step.
            _rollingTR += _tr;
            _rollingTR -= _trValues.get(i - mParam.indexModel.getValueEx().get(0));

            // 算出整个interval期间的DM(方向运动)
            double[] dt;
            if (_rollingTR == 0) {
                dt = new double[]{0, 0};
            } else {
                dt = new double[]{_sumDMp / _rollingTR * 100, _sumDMm / _rollingTR * 100};
            }

            // Appends when the data grew past the stored lists and overwrites when existing bars
            // changed.
            if (i >= pdiValues.size()) {
                _trValues.add(_tr);
                pdiValues.add(dt[0]);
                mdiValues.add(dt[1]);
            } else {
                _trValues.set(i, _tr);
                pdiValues.set(i, dt[0]);
                mdiValues.set(i, dt[1]);
            }
            _prev = _curr;
        }

        double _sumDX = 0;
        // 求DX的n期移动平均，即为ADX(平均方向指数)
        for (int i = endIndex - mParam.indexModel.getValueEx().get(1); i < endIndex; i++) {
            _sumDX += calcDX(i);
        }

        for (int i = endIndex; i < size; i++) {
            _sumDX += calcDX(i);
            _sumDX -= calcDX(i - mParam.indexModel.getValueEx().get(1));
            double adx = _sumDX / mParam.indexModel.getValueEx().get(1);
            double adxr;
            // ADXR=(本日ADX+前N日的ADX)/2
            if (i >= mParam.indexModel.getValueEx().get(1) * 2) {
                // When i-M is at or after start, that ADX entry was already rewritten earlier in
                // this loop, so ADXR uses the new value.
                adxr = (adx + adxValues.get(i - mParam.indexModel.getValueEx().get(1))) / 2;
            } else {
                adxr = 0;
            }
            if (i >= adxValues.size()) {
                adxValues.add(adx);
                adxrValues.add(adxr);
            } else {
                adxValues.set(i, adx);
                adxrValues.set(i, adxr);
            }
        }
    }

    @Override
    public float onDrawText(Canvas canvas, float left, float top) {
        // Everything fits on one row: each segment is drawn on baseline top + h, and h is
        // returned.
        float h = mPaint.descent() - mPaint.ascent();
        mPaint.setColor(mModel.textColor);
        // The title shows both periods, and each value then shows the selected bar mModel.index in
        // its line's colour. Locale.CHINA keeps the decimal point independent of the device
        // locale.
        String text = String.format(Locale.CHINA, "DMI(%d,%d) ", mParam.indexModel.getValueEx().get(0), mParam.indexModel.getValueEx().get(1));
        left += drawText(canvas, text, left, top + h, mPaint);
        mPaint.setColor(mModel.colors[0]);
        text = String.format(Locale.CHINA, " PDI:%.3f ", pdiValues.get(mModel.index));
        left += drawText(canvas, text, left, top + h, mPaint);
        mPaint.setColor(mModel.colors[1]);
        text = String.format(Locale.CHINA, " MDI:%.3f ", mdiValues.get(mModel.index));
        left += drawText(canvas, text, left, top + h, mPaint);
        mPaint.setColor(mModel.colors[2]);
        text = String.format(Locale.CHINA, " ADX:%.3f ", adxValues.get(mModel.index));
        left += drawText(canvas, text, left, top + h, mPaint);
        mPaint.setColor(mModel.colors[3]);
        text = String.format(Locale.CHINA, " ADXR:%.3f ", adxrValues.get(mModel.index));
        left += drawText(canvas, text, left, top + h, mPaint);
        return h;
    }
}
