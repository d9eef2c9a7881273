/*
 * Draws price candles, markers at the lowest and highest visible prices, a tag for the latest
 * close on the axis, and a change and amplitude text row. Bars are read straight from the model's
 * data list, so nothing is cached and the data-change callbacks are empty. calcMinMaxValue must
 * run before onDrawOver, because it stores the unscaled visible low and high that onDrawOver
 * matches bar by bar. Prices are multiplied by the model's exchangeRate when merged into the group
 * range and when labels are formatted. Candle coordinates come from getYWithRate.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.github.norvero.Ext;
import com.github.norvero.IndicatorGroup;
import com.github.norvero.KLineData;
import com.github.norvero.Utils;
import com.github.norvero.indicator.params.CandleParam;

import java.util.List;
import java.util.Locale;

public class CandleIndicator extends Indicator<CandleParam> {
    private Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mLinePath = new Path();
    private Path rectPath = new Path();
    private final Paint mUpPaint = new Paint(), mDownPaint, mPaint;
    /**
     * Unscaled extremes of the visible window, written by calcMinMaxValue and read by onDrawOver.
     */
    private double min, max;

    public CandleIndicator(@NonNull IndicatorGroup group, CandleParam param) {
        super(group, param);
        mUpPaint.setColor(mModel.colorUp);
        mUpPaint.setStyle(Style.STROKE);
        mUpPaint.setStrokeWidth(mModel.strokeWidth);

        // Copies the up paint's stroke style and width, then changes only the color.
        mDownPaint = new Paint(mUpPaint);
        mDownPaint.setColor(mModel.colorDown);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mModel.textColor);
        mPaint.setTextSize(mModel.textSize);

        // Builds a box anchored at the origin, xAxisSize tall and centered on it vertically,
        // yAxisSize wide to the right. drawOverGraduation shifts a copy of it to the price's y.
        rectPath.rLineTo(0, -mModel.xAxisSize / 2);
        rectPath.rLineTo(mModel.yAxisSize, 0);
        rectPath.rLineTo(0, mModel.xAxisSize);
        rectPath.rLineTo(-mModel.yAxisSize, 0);
        rectPath.close();

        mLinePaint.setTextAlign(Align.CENTER);
        mLinePaint.setTextSize(mModel.axisTextSize);
    }

    @Override
    public void calcMinMaxValue(double[] minMaxVal) {
        min = Double.MAX_VALUE;
        max = -Double.MAX_VALUE;
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            final KLineData kdata = mModel.data.get(i);
            min = Math.min(min, kdata.low());
            max = Math.max(max, kdata.high());
        }
        // The extremes stay unscaled for the markers, but they widen the group range only after
        // scaling by exchangeRate.
        minMaxVal[0] = Math.min(minMaxVal[0], min * mModel.exchangeRate);
        minMaxVal[1] = Math.max(minMaxVal[1], max * mModel.exchangeRate);
    }

    @Override
    public int flag() {
        return 3;
    }

    @Override
    public void onDataChange() {

    }

    @Override
    public void onDataFooterChange(int size) {

    }

    @Override
    public void onDataHeaderChange(int size) {

    }

    @Override
    public void drawOverGraduation(Canvas canvas, float contentLeft, float y, float graduationLeft, float graduationRight) {
        final double _max = mGroup.minMaxVal[1], _min = mGroup.minMaxVal[0];
        final List<KLineData> kLineData = mModel.data;
        final KLineData data = kLineData.get(kLineData.size() - 1);
        double val = data.close() * mModel.exchangeRate;
        // Larger screen y is lower, so the max keeps the tag no higher than the range top. The min
        // keeps its lower half-box at or above graduationRight.
        float d = Math.max(mGroup.getY(_max), mGroup.getY(val));
        d = Math.min(graduationRight - mModel.xAxisSize / 2, d);

        if (mModel.inTimeLine) {
            mLinePath.reset();
            mLinePath.moveTo(0, d);
            mLinePath.lineTo(contentLeft, d);

            // In time-line mode a dashed line runs from the left edge to the tag. It uses the up
            // color only when close exceeds open.
            mLinePaint.setPathEffect(new DashPathEffect(new float[]{8, 4}, 0));
            mLinePaint.setStrokeWidth(1);
            mLinePaint.setStyle(Style.STROKE);
            mLinePaint.setColor(data.close() > data.open() ? mModel.colorUp : mModel.colorDown);
            canvas.drawPath(mLinePath, mLinePaint);
        }

        mLinePath.set(rectPath);
        mLinePath.offset(contentLeft, d);
        mLinePaint.setPathEffect(null);
        mLinePaint.setColor(mModel.colorBG);
        mLinePaint.setStyle(Style.FILL);
        canvas.drawPath(mLinePath, mLinePaint);
        // The box is filled with the background first, then overdrawn in the trend color at alpha
        // 30 as a tint. Alpha is restored so later uses of the paint are opaque.
        mLinePaint.setColor(data.close() > data.open() ? mModel.colorUp : mModel.colorDown);
        mLinePaint.setAlpha(30);
        canvas.drawPath(mLinePath, mLinePaint);
        mLinePaint.setAlpha(255);

        // Resets the size on each call because a long label below may have shrunk it to 7sp.
        mLinePaint.setTextSize(mModel.axisTextSize);
        // Subtracting half of descent plus ascent centers the text vertically on d.
        float dy = d - mLinePaint.descent() / 2 - mLinePaint.ascent() / 2;
        final String newText = Utils.format(val, Utils.decimalPlaces);
        if (mLinePaint.measureText(newText) >= mModel.yAxisSize) {
            mLinePaint.setTextSize(Ext.sp2px(7));
        }
        canvas.drawText(newText, contentLeft + mModel.yAxisSize / 2, dy, mLinePaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            // Styles are reset to stroke for each bar because the body step may have left them as
            // fill.
            mUpPaint.setStyle(Style.STROKE);
            mDownPaint.setStyle(Style.STROKE);
            final KLineData data = mModel.data.get(i);
            // 画影线
            canvas.drawLine(mModel.getX(i, 0), mGroup.getYWithRate(data.high()), mModel.getX(i, 0),
                    mGroup.getYWithRate(Math.max(data.open(), data.close())), data.close() > data.open() ? mUpPaint : mDownPaint);
            canvas.drawLine(mModel.getX(i, 0), mGroup.getYWithRate(data.low()), mModel.getX(i, 0),
                    mGroup.getYWithRate(Math.min(data.open(), data.close())), data.close() > data.open() ? mUpPaint : mDownPaint);

            if (data.open() != data.close()) { //非平盘
                // 画实体
                mUpPaint.setStyle(mModel.upFill ? Style.FILL : Style.STROKE);
                mDownPaint.setStyle(mModel.downFill ? Style.FILL : Style.STROKE);
                canvas.drawRect(mModel.getX(i, -1), mGroup.getYWithRate(Math.max(data.open(), data.close())),
                        mModel.getX(i, 1), mGroup.getYWithRate(Math.min(data.open(), data.close())), data.close() > data.open() ? mUpPaint : mDownPaint);
            } else {
                // When open equals close the body collapses to a horizontal line at the close,
                // always in the down paint, matching the wicks' choice for equal prices.
                canvas.drawLine(mModel.getX(i, -1), mGroup.getYWithRate(data.close()),
                        mModel.getX(i, 1), mGroup.getYWithRate(data.close()), mDownPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas) {
        mPaint.setColor(mModel.colorPoint);
        boolean minDrawn = false, maxDrawn = false;

        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            final KLineData data = mModel.data.get(i);

            // 标记最低点
            String text = " %s → ";
            // Exact equality works because min was taken from these same low values. The flag
            // limits the label to the leftmost matching bar.
            if (!minDrawn && data.low() == min) {
                // Bars in the right half get right-aligned text ending in an arrow pointing at
                // them, so the label extends left. For example, with sIndex=100 and sCount=60, bar
                // 131 has offset 31 > 30 and is labeled on its left.
                boolean isLeft = i - mModel.sIndex > mModel.sCount / 2;
                mPaint.setTextAlign(isLeft ? Align.RIGHT : Align.LEFT);
                float dy = (int) (mGroup.getYWithRate(data.low()) - mPaint.descent() / 2 - mPaint.ascent() / 2);
                // With exchangeRate 1 the raw price is formatted by format01; otherwise the scaled
                // price goes through format02.
                String minText = isLeft ? " %s → " : " ← %s ";
                //绘制最低值
                canvas.drawText(String.format(minText, (mModel.exchangeRate == 1) ? Utils.format01(min) : (Utils.format02(min * mModel.exchangeRate))), mModel.getX(i, 0), dy, mPaint);
                minDrawn = true;
            }

            // 标记最高点
            if (!maxDrawn && data.high() == max) {
                boolean isLeft = i - mModel.sIndex > mModel.sCount / 2;
                mPaint.setTextAlign(isLeft ? Align.RIGHT : Align.LEFT);
                float dy = (int) (mGroup.getYWithRate(data.high()) - mPaint.descent() / 2 - mPaint.ascent() / 2);
                // text starts as the right-pointing form and switches only for bars in the left
                // half.
                if (!isLeft) text = " ← %s ";
                //绘制最高值
                canvas.drawText(String.format(text, (mModel.exchangeRate == 1) ? Utils.format01(max) : (Utils.format02(max * mModel.exchangeRate))), mModel.getX(i, 0), dy, mPaint);
                maxDrawn = true;
            }
        }

        // Leaves the shared text paint in the plain text color.
        mPaint.setColor(mModel.textColor);
    }

    @Override
    public float onDrawText(Canvas canvas, float x, float y) {
        // With neither prefix nor change text, or with index -1, returns zero height so no row is
        // reserved.
        if (!mModel.showChangeText && TextUtils.isEmpty(mModel.textPrefix)) return 0;
        if (mModel.index == -1) return 0;
        float dy = mPaint.descent() - mPaint.ascent();
        mPaint.setTextAlign(Align.LEFT);
        if (!TextUtils.isEmpty(mModel.textPrefix)) {
            mPaint.setTextSize(mModel.textAccentSize);
            mPaint.setColor(mModel.colorAccent);
            x += drawText(canvas, mModel.textPrefix, x, y + dy, mPaint);
            mPaint.setTextSize(mModel.textSize);
        }
        if (mModel.showChangeText) {
            KLineData kLineData = mModel.data.get(mModel.index);
            // The first bar has no previous close, so its own open serves as the base.
            double yesterdayClose = mModel.index == 0 ? kLineData.open() : mModel.data.get(mModel.index - 1).close();
            mPaint.setColor(mModel.textColor);
            x += drawText(canvas, mModel.zhangfu + ": ", x, y + dy, mPaint);

            // Percent change against that base: previous close 50 and close 51 give +2.00%. A zero
            // change keeps the text color.
            double d = (kLineData.close() - yesterdayClose) / yesterdayClose * 100;
            if (d > 0) mPaint.setColor(mModel.colorUp);
            else if (d < 0) mPaint.setColor(mModel.colorDown);
            x += drawText(canvas, String.format(Locale.getDefault(), "%+.2f%%", d), x, y + dy, mPaint);
            mPaint.setColor(mModel.textColor);

            // Amplitude is the bar's range over its low: high 52 and low 48 give 8.33%.
            d = (kLineData.high() - kLineData.low()) / kLineData.low() * 100;
            drawText(canvas, String.format(Locale.getDefault(), "  " + mModel.zhenfu + ": %.2f%%", d), x, y + dy, mPaint);
        }

        // The returned line height lets the caller place the next text row.
        return dy;
    }
}
