/*
 * Base class for chart indicators. It binds an indicator to its group, to the group's KModel and
 * to a typed parameter object, and declares hooks for data changes, min/max calculation and
 * drawing. Subclasses fill their series in onDataChange or in the header and footer variants,
 * widen a min/max pair in calcMinMaxValue, and draw through onDraw, onDrawOver and onDrawText.
 * getType returns the parameter's type string.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.KModel;
import com.github.norvero.indicator.params.IndicatorParam;

public abstract class Indicator<P extends IndicatorParam> {
    /**
     * Bit flags for flag(); the values 1, 2 and 4 can be combined with OR.
     */
    public static final int FLAG_NONE = 0;
    public static final int FLAG_ORIGINAL = 1;
    public static final int FLAG_LOGARITHMIC = 1 << 1;
    public static final int FLAG_AXIS_ASSIGN = 1 << 2;

    /**
     * Type name strings; TYPE_NONE means no indicator is shown.
     */
    @SuppressWarnings("WeakerAccess")
    public static final String TYPE_NONE = "none";// 不显示任何指标
    // 主图指标类型
    @SuppressWarnings("WeakerAccess")
    public static final String TYPE_MAIN_TIME = "TIME";
    public static final String TYPE_MAIN_CANDLE = "CANDLE";
    public static final String TYPE_MAIN_SAR = "SAR";
    public static final String TYPE_MAIN_EMA = "EMA";
    public static final String TYPE_MAIN_MA = "MA";
    public static final String TYPE_MAIN_BOLL = "BOLL";
    // 副图指标类型
    @SuppressWarnings("WeakerAccess")
    public static final String TYPE_VOL2 = "VOL2";
    public static final String TYPE_VOL = "VOL";
    public static final String TYPE_OBV = "OBV";
    public static final String TYPE_MACD = "MACD";
    public static final String TYPE_KDJ = "KDJ";
    public static final String TYPE_RSI = "RSI";
    public static final String TYPE_WR = "WR";
    public static final String TYPE_VR = "VR";
    public static final String TYPE_TRIX = "TRIX";
    public static final String TYPE_ROC = "ROC";
    public static final String TYPE_ATR = "ATR";
    public static final String TYPE_DMI = "DMI";
    public static final String TYPE_BIAS = "BIAS";
    public static final String TYPE_PSY = "PSY";
    public static final String TYPE_CCI = "CCI";
    @SuppressWarnings("WeakerAccess")
    public static final String TYPE_TIME2 = "TIME2";
    /**
     * Taken from the group in the constructor, so subclass constructors can read mModel.data right
     * after super.
     */
    public final KModel mModel;
    public final IndicatorGroup mGroup;
    /**
     * Not final, so the parameter object can be replaced after construction.
     */
    public P mParam;

    public Indicator(@NonNull IndicatorGroup indicatorGroup, @NonNull P param) {
        mGroup = indicatorGroup;
        mModel = mGroup.mModel;
        mParam = param;
    }

    /**
     * 绘制文字
     *
     * @param canvas  Canvas
     * @param text    String
     * @param left    float
     * @param bottom  float
     * @param mPaint  Paint
     * @return float
     */
    public static float drawText(Canvas canvas, String text, float left, float bottom, Paint mPaint) {
        // Draws at the given baseline and returns the text width so callers can advance left, as
        // DMIIndicator does for its row of labels.
        canvas.drawText(text, left, bottom, mPaint);
        return mPaint.measureText(text);
    }

    @NonNull
    public final String getType() {
        return mParam.getType();
    }

    /**
     * 指标绘制区域坐标轴的最大最小值
     */
    public double[] yAxis() {
        // By default returns null, so no fixed axis range is given.
        return null;
    }

    /**
     * 需要计算的最大，最小值
     *
     * @param minMaxValue double[]
     */
    public abstract void calcMinMaxValue(double[] minMaxValue);

    /**
     * 获取到数据最大最小值后调用
     *
     * @param value double[]
     */
    public void onMinMaxValueReady(double[] value) {
    }

    /**
     * 额外的绘图
     *
     * @param canvas Canvas
     */
    public abstract void onDrawOver(Canvas canvas);

    /**
     * 可以覆盖图形绘制时使用
     *
     * @param canvas Canvas
     */
    public abstract void onDraw(Canvas canvas);

    /**
     * 数据改变后调用
     */
    public abstract void onDataChange();

    /**
     * 数据头部改变(startIndex之前的条目都发生了改变)
     *
     * @param startIndex int
     */
    public abstract void onDataHeaderChange(int startIndex);

    /**
     * 数据尾部改变(startIndex之前的条目没有改变,其后的变了)
     *
     * @param startIndex int
     */
    public abstract void onDataFooterChange(int startIndex);

    /**
     * 绘制文字
     *
     * @param canvas Canvas
     * @param left   float
     * @param top    float
     * @return 绘制的高度
     */
    public abstract float onDrawText(Canvas canvas, float left, float top);

    /**
     * 绘制刻度线
     */
    public void drawOverGraduation(Canvas canvas, float leftEnd, float top, float width, float height){}

    /**
     * Reports FLAG_NONE by default; subclasses can override it to return a combination of the
     * FLAG_ bits.
     */
    public int flag() {
        return FLAG_NONE;
    }
}
