/*
 * Draws a price-over-time style sub-chart: a line of closes, a 60-bar moving average of the
 * closes, a price tag for the latest close on the y axis, and a legend with change and amplitude
 * for the selected bar. onDataChange rebuilds movingAverages from scratch, and onDataFooterChange
 * recomputes only the trailing bars once there are enough earlier bars for a full window.
 * calcMinMaxValue and drawOverGraduation scale prices by mModel.exchangeRate. The drawing methods
 * read the group's range and Y mapping, so they rely on the moving averages being index-aligned
 * with mModel.data.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.github.norvero.Ext;
import com.github.norvero.IndicatorGroup;
import com.github.norvero.KLineData;
import com.github.norvero.Utils;
import com.github.norvero.indicator.params.TimeParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 副图-分时样式
 */
public class TimeIndicator extends Indicator<TimeParam> {
  /**
   * Window length of the moving average, in bars.
   */
  private final int period = 60;
  /**
   * One average per bar, index-aligned with mModel.data.
   */
  private final List<Double> movingAverages = new ArrayList<>();
  private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path mLinePath = new Path();
  private final Path rectPath = new Path();
  private final Paint mPaint;
  
  public TimeIndicator(@NonNull IndicatorGroup kv, TimeParam iParam) {
    super(kv, iParam);
    
    if (!mModel.data.isEmpty()) {
      onDataChange();
    }
    
    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaint.setStrokeWidth(mModel.strokeWidth);
    mPaint.setTextSize(mModel.textSize);
    
    // Builds a rectangle yAxisSize wide and xAxisSize tall, vertically centred on the origin, so
    // drawOverGraduation can offset it to the tag's centre line.
    rectPath.rLineTo(0, -mModel.xAxisSize / 2f);
    rectPath.rLineTo(mModel.yAxisSize, 0);
    rectPath.rLineTo(0, mModel.xAxisSize);
    rectPath.rLineTo(-mModel.yAxisSize, 0);
    rectPath.close();
    
    mLinePaint.setTextAlign(Paint.Align.CENTER);
    mLinePaint.setTextSize(mModel.axisTextSize);
  }
  
  @Override
  public int flag() {
    return 3;
  }
  
  /**
   * Appends results, so the list has to be cleared first, as onDataChange does.
   */
  private void computeMa() {
    for (int i = 0; i < mModel.data.size(); i++) {
      double avg = 0d;
      for (int j = 0; j < period; j++) {
        if (i - j < 0) {
          continue;
        }
        avg += mModel.data.get(i - j).close();
      }
      // Bars before the first full window average only what exists; e.g. i = 4 sums 5 closes and
      // divides by 5.
      movingAverages.add(avg / (Math.min((i + 1), period)));
    }
  }
  
  @Override
  public void calcMinMaxValue(double[] range) {
    for (int i = mModel.sIndex; i < mModel.sIndex + mModel.sCount; i++) {
      KLineData kLine = mModel.data.get(i);
      // The close and the average both have to fit in the range, converted with the exchange rate.
      range[0] = Math.min(range[0], Math.min(kLine.close(), movingAverages.get(i))
        * mModel.exchangeRate);
      range[1] = Math.max(range[1], Math.max(kLine.close(), movingAverages.get(i))
        * mModel.exchangeRate);
    }
  }
  
  @Override
  public void drawOverGraduation(Canvas canvas, float startX, float top, float right,
      float bottom) {
    // The tag marks the last bar, coloured by whether it closed above its open.
    KLineData kLine = mModel.data.get(mModel.data.size() - 1);
    double close = kLine.close() * mModel.exchangeRate;
    mLinePaint.setColor((kLine.close() > kLine.open()) ? mModel.colorUp : mModel.colorDown);
    mLinePaint.setPathEffect(new DashPathEffect(new float[] { 8F, 4F }, 0F));
    mLinePaint.setStrokeWidth(1F);
    mLinePaint.setStyle(Paint.Style.STROKE);
    double[] range = mGroup.minMaxVal;
    float yPos, tempYPos;
    yPos = (float) mGroup.getY(range[1]);
    // Number of y-axis graduations that fit in the area, passed to Utils.level together with the
    // value span.
    int decimal = (int) ((bottom - top) / mModel.yAxisDensity);
    int level = Utils.level(range[1] - range[0], decimal);
    // Decimal places follow the level only below -2; e.g. level -4 gives "%.4f", and any higher
    // level gives two places.
    decimal = (level < -2) ? -level : 2;
    String format = "%." + decimal + "f";
    
    tempYPos = (float) mGroup.getY(close);
    // Screen y grows downward, so max keeps the tag no higher than the range's top value, and the
    // next min keeps the half-height box above the bottom edge.
    yPos = Math.max(yPos, tempYPos);
    yPos = Math.min(bottom - mModel.xAxisSize / 2f, yPos);
    mLinePath.reset();
    mLinePath.moveTo(0, yPos);
    mLinePath.lineTo(startX, yPos);
    canvas.drawPath(mLinePath, mLinePaint);
    
    //绘制矩形
    mLinePath.set(rectPath);
    // The rectangle's left edge sits at startX, centred on the dashed line.
    mLinePath.offset(startX, yPos);
    mLinePaint.setPathEffect(null);
    mLinePaint.setColor(mModel.colorBG);
    mLinePaint.setStyle(Paint.Style.FILL);
    // The solid background fill hides the dash line and grid under the tag before the translucent
    // tint goes on top.
    canvas.drawPath(mLinePath, mLinePaint);
    
    mLinePaint.setColor((kLine.close() > kLine.open()) ? mModel.colorUp : mModel.colorDown);
    // Alpha 30 tints the background with the up or down colour; alpha is reset before the text is
    // drawn.
    mLinePaint.setAlpha(30);
    canvas.drawPath(mLinePath, mLinePaint);
    
    mLinePaint.setAlpha(255);
    // Restored each call because the size may have been shrunk to 7sp on the previous draw.
    mLinePaint.setTextSize(mModel.axisTextSize);
    //绘制文字
    yPos = yPos - mLinePaint.descent() / 2 - mLinePaint.ascent() / 2;
    String text = String.format(Locale.CHINA, format, close);
    if (mLinePaint.measureText(text) >= mModel.yAxisSize) {
      mLinePaint.setTextSize(Ext.sp2px(7f));
    }
    // mLinePaint is centre-aligned, so the text is centred on the tag, shifted 5px right.
    canvas.drawText(text, startX + mModel.yAxisSize / 2f + 5F, yPos, mLinePaint);
  }
  
  @Override
  public void onDataChange() {
    //计算所有数据集合
    movingAverages.clear();
    if (mModel.data.isEmpty()) {
      return;
    }
    computeMa();
  }
  
  @Override
  public void onDataFooterChange(int length) {
    // 计算新数据
    int start = mModel.data.size() - length;
    // A full-window average needs period earlier bars; with fewer, the window would reach below
    // index 0, so the whole list is rebuilt.
    if (start < period) {
      // 防止数据不够/左移
      onDataChange();
      return;
    }
    int end = mModel.data.size();
    for (int i = start; i < end; i++) {
      double avg = 0d;
      for (int j = 0; j < period; j++) {
        // Example: with 100 bars and length 1, start is 99 and the window covers bars 40 to 99.
        avg += mModel.data.get(i - j).close();
      }
      avg /= period;
      if (i >= movingAverages.size()) {
        movingAverages.add(avg);
      } else {
        movingAverages.set(i, avg);
      }
    }
  }
  
  @Override
  public void onDataHeaderChange(int length) {
    onDataChange();
  }
  
  @Override
  public void onDraw(Canvas canvas) {
    mPaint.setColor(mModel.textColor);
    for (int index = mModel.sIndex + 1; index < mModel.sIndex + mModel.sCount; index++) {
      canvas.drawLine(mModel.getX(index - 1, 0), mGroup.getYWithRate(mModel.data.get(index - 1)
          .close()), mModel.getX(index, 0), mGroup.getYWithRate(mModel.data.get(index).close()),
        mPaint);
    }
  }
  
  @Override
  public void onDrawOver(Canvas canvas) {
    mPaint.setColor(mModel.colors[0]);
    mPaint.setStrokeWidth(mModel.strokeWidth);
    for (int index = mModel.sIndex + 1; index < mModel.sIndex + mModel.sCount; index++) {
      canvas.drawLine(mModel.getX(index - 1, 0),
        mGroup.getYWithRate(movingAverages.get(index - 1)),
        mModel.getX(index, 0), mGroup.getYWithRate(movingAverages.get(index)), mPaint);
    }
  }
  
  @Override
  public float onDrawText(Canvas canvas, float x, float y) {
    // -1 means no bar is selected, so no legend row is drawn and 0 height is returned.
    if (mModel.index == -1) {
      return 0;
    }
    // 绘制文字:前缀
    if (!mModel.showChangeText && TextUtils.isEmpty(mModel.textPrefix)) {
      return 0;
    }
    final float textSize = mPaint.descent() - mPaint.ascent();
    mPaint.setTextAlign(Paint.Align.LEFT);
    //绘制文字
    y += textSize;
    if (!TextUtils.isEmpty(mModel.textPrefix)) {
      mPaint.setColor(mModel.colorAccent);
      x += Indicator.drawText(canvas, mModel.textPrefix, x, y, mPaint);
      // Restores the size for the rest of the row after the prefix is drawn.
      mPaint.setTextSize(mModel.textSize);
    }
    if (mModel.showChangeText) {
      KLineData kLine = mModel.data.get(mModel.index);
      double preClose;
      if (mModel.index == 0) {
        // The first bar has no previous close, so its own open is used as the base.
        preClose = kLine.open();
      } else {
        preClose = mModel.data.get(mModel.index - 1).close();
      }
      // Example: close 10.5 against a previous close of 10.0 gives change 0.5 and +5.00%.
      double change = kLine.close() - preClose, changePercent = change / preClose * 100;
      mPaint.setColor(mModel.textColor);
      x += Indicator.drawText(canvas, mModel.zhangfu + ": ", x, y, mPaint);
      // A change of exactly zero keeps the plain text colour.
      if (changePercent > 0) {
        mPaint.setColor(mModel.colorUp);
      } else if (changePercent < 0) {
        mPaint.setColor(mModel.colorDown);
      }
      //波动幅度
      x += Indicator.drawText(canvas, String.format(Locale.getDefault(), "%+.2f%%", changePercent),
        x, y, mPaint);
      //振幅
      mPaint.setColor(mModel.textColor);
      // Amplitude is the bar's high-low span relative to its low; e.g. high 11 and low 10 give
      // 10.00%.
      Indicator.drawText(canvas,
        String.format(Locale.getDefault(), "  " + mModel.zhenfu + ": %.2f%%",
          (kLine.high() - kLine.low()) / kLine.low() * 100), x, y, mPaint);
    }
    return textSize;
  }
}
