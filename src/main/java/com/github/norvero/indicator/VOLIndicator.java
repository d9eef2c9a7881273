/*
 * Computes a volume moving average for each configured period and draws the chart's volume bars
 * with those averages as lines. onDataChange rebuilds every average from scratch.
 * onDataFooterChange rolls only the changed tail forward when enough history exists, and
 * onDataHeaderChange falls back to a full rebuild. calcMinMaxValue sets the vertical range from
 * the visible bars. onDraw paints the bars, onDrawOver joins the averages of neighbouring bars,
 * and onDrawText prints the periods and values for the selected bar.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

import com.github.norvero.Ext;
import com.github.norvero.IndicatorGroup;
import com.github.norvero.KLineData;
import com.github.norvero.Utils;
import com.github.norvero.indicator.params.VOLParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VOLIndicator extends Indicator<VOLParam> {
    // 计算结果
    private final List<List<Double>> values = new ArrayList<>();

    private final Path mLinePath = new Path();
    private final Paint mUpPaint, mDownPaint;
    private final Paint mPaint;

    // 仅用作绘制
    private final Path rectPath = new Path();

    /**
     * 绘制镂空空心矩形
     */
    {
        rectPath.rLineTo(0, -mModel.xAxisSize / 2f);
        rectPath.rLineTo(mModel.yAxisSize, 0);
        rectPath.rLineTo(0, mModel.xAxisSize);
        rectPath.rLineTo(-mModel.yAxisSize, 0);
        rectPath.close();
    }

    public VOLIndicator(@NonNull IndicatorGroup kLineSheetBase, VOLParam param) {
        super(kLineSheetBase, param);
        // 已有数据时立即计算
        if (!mModel.data.isEmpty()) {
            // This runs before the paints are created, which is fine because onDataChange reads
            // only the data and the params.
            onDataChange();
        }

        mUpPaint = new Paint();
        mUpPaint.setColor(mModel.colorUp);
        mUpPaint.setStyle(Paint.Style.STROKE);
        mUpPaint.setStrokeWidth(Ext.dp2px(0.75f));
        mDownPaint = new Paint(mUpPaint);
        mDownPaint.setColor(mModel.colorDown);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(mModel.strokeWidth);
        mPaint.setTextSize(mModel.textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Builds one average list for a period of mode bars and appends it to values, so the order of
     * calls fixes the order of the lists.
     */
    private void ma(int mode) {
        List<Double> list = new ArrayList<>();
        double d = 0;
        for (int i = 0; i < mModel.data.size(); i++) {
            for (int j = 0; j < mode; j++) {
                if (i - j >= 0) {
                    d += mModel.data.get(i - j).volume();
                }
            }
            // Dividing by min(i+1, mode) lets the first bars average over the shorter history they
            // have: with mode 5, bar 2 is (v0+v1+v2)/3 and bar 7 is (v3+v4+v5+v6+v7)/5.
            d /= Math.min(i + 1, mode);
            list.add(d);
            d = 0;
        }
        values.add(list);
    }

    @Override
    public void calcMinMaxValue(final double[] minMax) {
        // The lower bound is pulled to at most 0 because bars rise from a zero baseline; the upper
        // bound then covers each visible volume and every average at that bar, so sIndex+sCount
        // must not exceed the data size.
        minMax[0] = Math.min(minMax[0], 0);
        for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
            minMax[1] = Math.max(minMax[1], mModel.data.get(i).volume());
            for (List<Double> value : values) {
                minMax[1] = Math.max(minMax[1], value.get(i));
            }
        }
    }

    @Override
    public void drawOverGraduation(final Canvas canvas, final float startX, final float startY, final float stopX,
                                   final float stopY) {
        // do nothing
    }

    @Override
    public void onDataChange() {
        // Clearing comes before the empty check so empty data leaves no stale averages behind.
        values.clear();
        if (mModel.data.isEmpty()) return;

        for (ParamMode param : mParam.mParams) {
            ma(param.getValue());
        }
    }

    @Override
    public void onDataFooterChange(final int num) {
        int size = mModel.data.size();
        // The last num bars changed or were appended, so n is the index of the first one to
        // recompute.
        int n = size - num;
        int max = -1;
        for (ParamMode param : mParam.mParams) {
            max = Math.max(max, param.getValue());
        }
        // The rolling step reads the average at i-1 and the volume at i-d; n greater than the
        // longest period guarantees i-d is at least 1 and that the average at i-1 already covers a
        // full window, otherwise everything is rebuilt.
        if (n <= max) {
            onDataChange();
            return;
        }

        for (int k = 0; k < mParam.mParams.size(); k++) {
            List<Double> list = values.get(k);
            int d = mParam.mParams.get(k).getValue();
            for (int i = n; i < size; i++) {
                // Swaps the oldest bar of the window for the new one: with d=5, a previous average
                // of 200 (sum 1000), vol[i-5]=150 and vol[i]=400 give (1000-150+400)/5 = 250.
                double volume = (list.get(i - 1) * d
                        - mModel.data.get(i - d).volume()
                        + mModel.data.get(i).volume()) / d;
                // Appended bars extend the list, while bars that were already there but changed
                // are overwritten in place.
                if (i >= list.size()) {
                    list.add(volume);
                } else {
                    list.set(i, volume);
                }
            }
        }
    }

    @Override
    public void onDataHeaderChange(final int num) {
        // Bars added at the front shift every index, so no existing average can be kept.
        onDataChange();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        final int end = mModel.sIndex + mModel.sCount;
        for (int i = mModel.sIndex; i < end; i++) {
            // Fill or outline is read from the model on every draw, so changing upFill or downFill
            // shows on the next frame.
            mUpPaint.setStyle(mModel.upFill ? Paint.Style.FILL : Paint.Style.STROKE);
            mDownPaint.setStyle(mModel.downFill ? Paint.Style.FILL : Paint.Style.STROKE);
            final KLineData kd = mModel.data.get(i);
            // Each bar spans getX(i,-1) to getX(i,1) and runs from the volume's y down to the y of
            // zero; a bar whose close equals its open uses the down paint.
            canvas.drawRect(
                    mModel.getX(i, -1),
                    mGroup.getY(kd.volume()),
                    mModel.getX(i, 1),
                    mGroup.getY(0),
                    kd.close() > kd.open() ? mUpPaint : mDownPaint
            );
        }
    }

    @Override
    public void onDrawOver(final Canvas canvas) {
        final int end = mModel.sIndex + mModel.sCount;
        // Starts one past sIndex because each segment joins bar i-1 to bar i, and each param's
        // colour and width are set before its segment.
        for (int i = mModel.sIndex + 1; i < end; i++) {
            for (int j = 0; j < values.size(); j++) {
                mPaint.setColor(mParam.mParams.get(j).getColor());
                mPaint.setStrokeWidth(mParam.mParams.get(j).getWidth());

                List<Double> list = values.get(j);
                canvas.drawLine(
                        mModel.getX(i - 1, 0),
                        mGroup.getY(list.get(i - 1)),
                        mModel.getX(i, 0),
                        mGroup.getY(list.get(i)),
                        mPaint);
            }
        }
    }

    @Override
    public float onDrawText(final Canvas canvas, final float px, final float py) {
        // No bar is selected, so nothing is drawn and no height is used.
        if (mModel.index == -1) {
            return 0;
        }
        final Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // The constructor set CENTER; LEFT makes x the left edge so measured widths can be added
        // to step right.
        mPaint.setTextAlign(Paint.Align.LEFT);
        final float lineHeight = metrics.descent - metrics.ascent;
        mPaint.setColor(mModel.textColor);
        final String text;
        if (mParam.mParams.isEmpty()) {
            text = String.format(Locale.getDefault(), "VOL:%s ", Utils.format03(mModel.data.get(mModel.index).volume()));
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("VOL(");
            for (ParamMode param : mParam.mParams) {
                // Periods 5 and 10 give "VOL(5,10,", and the trailing comma is removed next before
                // ")" and the formatted volume are added.
                sb.append(param.getValue()).append(",");
            }
            sb.delete(sb.length() - 1, sb.length());
            text = String.format(Locale.getDefault(), sb.append("):%s ").toString(),
                    Utils.format03(mModel.data.get(mModel.index).volume()));
        }

        float y = py + lineHeight;
        float x = px;
        canvas.drawText(text, x, y, mPaint);
        x += mPaint.measureText(text);

        for (int i = 0; i < mParam.mParams.size(); i++) {
            mPaint.setColor(mParam.mParams.get(i).getColor());
            String s = " MA" + mParam.mParams.get(i).getValue() + ":" + String.format(Locale.getDefault(), "%s ",
                    Utils.format03(values.get(i).get(mModel.index)));
            float w = mPaint.measureText(s);
            // An MA label that would run past the group's right edge starts a new line at px.
            if (x + w > mGroup.mRectF.right) {
                y += lineHeight;
                x = px;
            }
            canvas.drawText(s, x, y, mPaint);
            x += w;
        }

        // y starts one line below py, so this is lineHeight times the number of lines drawn.
        return y - py;
    }
}
