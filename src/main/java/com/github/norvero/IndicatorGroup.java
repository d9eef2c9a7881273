/*
 * Lays out and draws one chart panel and its y axis. onLayout stores the panel rectangle, ORs the
 * Indicator flags into flag and collects assigned axis values. calcMinMaxValue lets every
 * indicator widen the shared minMaxVal range and then tells them the final range. onDraw draws the
 * axis labels, clips to mRectF, runs each indicator's text, body and overlay passes, and then
 * draws the touch tag. getY and getValue convert between values and pixels, linearly or on a log
 * scale, from minMaxVal, mRectF and mTextHeight, so onLayout and calcMinMaxValue must run before
 * onDraw.
 */
package com.github.norvero;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Pair;

import com.github.norvero.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;

public class IndicatorGroup {
  public final KModel mModel;
  public float weight = 1.0f;
  public final RectF mRectF = new RectF();
  private final Paint mPaint;
  private final Paint mTextPaint;
  private final Path mPathSrc;
  private final Path mPath;
  public final List<Indicator> indicators = new ArrayList<>();
  /**
   * Index 0 is the minimum and index 1 the maximum; index 2 starts at 10 in calcMinMaxValue, and
   * its magnitude sets the base unit for a log scale that crosses zero.
   */
  public final double[] minMaxVal = new double[3];
  //特殊标识
  public int flag;
  //标签占用的高度
  private float mTextHeight;

  /**
   * Fixed label values gathered from indicators in onLayout when FLAG_AXIS_ASSIGN is set;
   * drawYAxisAssign draws them as they are.
   */
  private List<Double> yAxis = new ArrayList<>();

  public IndicatorGroup(KModel model, float weight) {
    this.mModel = model;
    this.weight = weight;

    mPaint = new Paint();
    mPaint.setColor(0XFFEEEEEE);

    // The axis labels and the touch tag share this paint; the shrink loops lower its size and
    // nothing here raises it again.
    mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mTextPaint.setColor(0XFFBBBBBB);
    mTextPaint.setTextSize(model.axisTextSize);
    mTextPaint.setTextAlign(Paint.Align.CENTER);

    // The tag outline is a rectangle yAxisSize wide and xAxisSize tall, centred vertically on y=0,
    // so drawYRect only has to offset a copy to the right edge at the touch y.
    mPathSrc = new Path();
    mPathSrc.rLineTo(0, -model.xAxisSize / 2f);
    mPathSrc.rLineTo(model.yAxisSize, 0);
    mPathSrc.rLineTo(0, model.xAxisSize);
    mPathSrc.rLineTo(-model.yAxisSize, 0);
    mPathSrc.close();
    mPath = new Path();
  }

  /**
   * Lets each indicator draw in the axis strip right of the panel; onDraw calls this after the
   * clip is restored, so it can draw outside mRectF.
   */
  private void drawOverGraduation(Canvas canvas, float left, float top, float right, float bottom) {
    for (Indicator indicator : indicators) {
      indicator.drawOverGraduation(canvas, left, top, right, bottom);
    }
  }

  /**
   * hLines is the number of label rows that fit at yAxisDensity spacing, factor = 10^level is the
   * unit, and step is the number of units per row, rounded up. If level is 1 for a 0..95 range
   * with 4 rows, factor is 10, step is (int)(95/10/4)+1 = 3, and the labels fall at 15, 45 and 75.
   */
  private void drawYAxis(Canvas canvas) {
    int hLines = (int) (mRectF.height() / mModel.yAxisDensity);
    // At least one row, so step does not divide by zero when the panel is shorter than
    // yAxisDensity.
    hLines = Math.max(1, hLines);
    double minMax = (minMaxVal[1] - minMaxVal[0]);
    int level = Utils.level(minMax, hLines);
    double factor = Math.pow(10, level);
    int step = (int) (minMax / factor / hLines) + 1;
    double scale = 1;
    // Without FLAG_ORIGINAL, large values are scaled down to match the K/M/B/T suffix chosen
    // below; for example, level 6 gives scale 1e-6, so 3,000,000 prints as 3M.
    if (!this.flag(Indicator.FLAG_ORIGINAL)) {
      if (level >= 12) {
        scale = 0.000000000001;
      } else if (level >= 9) {
        scale = 0.000000001;
      } else if (level >= 6) {
        scale = 0.000001;
      } else if (level >= 3) {
        scale = 0.001;
      }
    }
    final String format;
    // 根据数值大小，取小数点位数
    if (this.flag(Indicator.FLAG_ORIGINAL)){
      format = "%." + Math.max(0, -level) + "f";
    }else if (level >= 12) {
      format = "%.0fT";
    } else if (level >= 9) {
      format = "%.0fB";
    } else if (level >= 6) {
      format = "%.0fM";
    } else if (level >= 3) {
      format = "%.0fK";
    } else if (level >= 0) {
      format = "%.0f";
    } else {
      // Below level 0 the decimals follow the unit size, so level -2 gives %.2f.
      format = "%." + (-level) + "f";
    }

    // The first label sits half a step above the minimum truncated toward zero to the unit, so
    // labels fall between row boundaries rather than on the panel edges.
    long min = (long) (minMaxVal[0] / factor);
    double v = min * factor + (factor * step) / 2;
    String text = String.format(Locale.getDefault(), format, v * scale);
    // Shrinks the paint 1sp at a time, down to 5sp at most, until the first label fits the axis
    // width; only this first label is measured.
    while (mTextPaint.getTextSize() > Ext.sp2px(5) && (mTextPaint.measureText(text)) > mModel.yAxisSize) {
      mTextPaint.setTextSize(mTextPaint.getTextSize() - Ext.sp2px(1));
    }
    for (; v < minMaxVal[1]; v += factor * step) {
      // Truncation plus half a step can still fall under the minimum, for example min 99, factor
      // 10, step 1 starts at 95, so such values are skipped.
      if (v < minMaxVal[0]) continue;
      float float_y = getY(v);

      mPaint.setColor(mModel.colorDivider);
      if (mModel.gridLine) canvas.drawLine(mRectF.left, float_y, mRectF.right, float_y, mPaint);

      mTextPaint.setColor(mModel.textColor);
      // Centres the text on the line: ascent is negative, so subtracting half of descent plus
      // ascent moves the baseline down by half the glyph height.
      int y = (int) (float_y - mTextPaint.descent() / 2 - mTextPaint.ascent() / 2);
      if (flag(Indicator.FLAG_ORIGINAL)){
        text = Utils.format(v, Utils.decimalPlaces);
      }else {
        text = String.format(Locale.getDefault(), format, v * scale);
      }

      // The text paint uses Align.CENTER, so x is the middle of the axis strip.
      canvas.drawText(text, mRectF.right + mModel.yAxisSize / 2f, y, mTextPaint);
    }
  }

  /**
   * Rows are spaced evenly in pixels, and each label is the value getValue maps back from that
   * row's y, so on this scale labels are generally not round numbers; decimals are -level, at
   * least two.
   */
  private void drawYAxis4Log(Canvas canvas) {
    int hLines = Math.max(1, (int) (mRectF.height() / mModel.yAxisDensity));
    int level = -Utils.level((minMaxVal[1] - minMaxVal[0]), hLines);
    String format = "%." + Math.max(2, level) + "f";

    float cell = mRectF.height() / hLines;
    String text = String.format(Locale.getDefault(), format, minMaxVal[0]);
    while (mTextPaint.getTextSize() > Ext.sp2px(5) && (mTextPaint.measureText(text)) > mModel.yAxisSize) {
      mTextPaint.setTextSize(mTextPaint.getTextSize() - Ext.sp2px(1));
    }

    for (int i = 0; i < hLines; i++) {
      // Row i sits at the centre of cell i, counted up from the bottom padding; with cell 50 and
      // iSpaceBottom 10, rows fall at bottom-35, bottom-85 and so on.
      float y = mRectF.bottom - mModel.iSpaceBottom - cell * (0.5f + i);

      double l = getValue(y);
      mPaint.setColor(mModel.colorDivider);
      if (mModel.gridLine) canvas.drawLine(mRectF.left, y, mRectF.right, y, mPaint);
      // A short tick reaching 10px into the axis strip, drawn whether or not gridLine is on.
      canvas.drawLine(mRectF.right - 1, y, mRectF.right + 10, y, mPaint);

      mTextPaint.setColor(mModel.textColor);
      int tY = (int) (y - mTextPaint.descent() / 2 - mTextPaint.ascent() / 2);
      text = String.format(Locale.getDefault(), format, l);
      canvas.drawText(text, mRectF.right + 5 + mModel.yAxisSize / 2f, tY, mTextPaint);
    }
  }

  /// 绘制指定的坐标值
  private void drawYAxisAssign(Canvas canvas) {
    // Values are drawn in list order with no range filtering, and the same value from two
    // indicators is drawn twice.
    for (double v : yAxis) {
      float float_y = getY(v);

      mPaint.setColor(mModel.colorDivider);
      if (mModel.gridLine) canvas.drawLine(mRectF.left, float_y, mRectF.right, float_y, mPaint);
      canvas.drawLine(mRectF.right - 1, float_y, mRectF.right + 10, float_y, mPaint);

      mTextPaint.setColor(mModel.textColor);
      int y = (int) (float_y - mTextPaint.descent() / 2 - mTextPaint.ascent() / 2);
      String text = Utils.format00(v);
      canvas.drawText(text, mRectF.right + 5 + mModel.yAxisSize / 2f, y, mTextPaint);
    }
  }

  /**
   * Draws the value tag and a horizontal line. While touching, or when touchAtClose is off, it
   * follows eventY and draws only if that y is inside the panel. Otherwise it snaps to the
   * selected bar's close times exchangeRate, and only in a panel holding a CANDLE or TIME
   * indicator with a valid index and eventY above zero.
   */
  private void drawYRect(Canvas canvas) {
    float yValue = 0;
    double value = 0;
    boolean needDraw = false;
    if (mModel.inTouch || !mModel.touchAtClose) {
      yValue = mModel.eventY;
      if (yValue >= mRectF.top && yValue < mRectF.bottom) {
        value = getValue(yValue);
        needDraw = true;
      }
    } else {
      // 判断是否有蜡烛图
      boolean hasCandle = false;
      for (Indicator indicator : this.indicators) {
        if ("CANDLE".equals(indicator.getType()) || "TIME".equals(indicator.getType())) {
          //存在蜡烛图或者分时图指标
          hasCandle = true;
          break;
        }
      }
      //处理指标吸附到收盘价
      if (hasCandle && mModel.eventY > 0
          && mModel.index >= 0
          && mModel.index < mModel.data.size()) {
        //触摸对齐收盘价
        value = mModel.data.get(mModel.index).close() * mModel.exchangeRate;
        yValue = getY(value);
        needDraw = true;
      }
    }

    if (needDraw) {
      // Copies the template each time so offsets do not add up; it is filled with the background
      // colour, then washed with the text colour at alpha 100.
      mPath.set(mPathSrc);
      mPath.offset(mRectF.right, yValue);
      mTextPaint.setColor(mModel.colorBG);
      canvas.drawPath(mPath, mTextPaint);
      mTextPaint.setColor(mModel.textColor);
      mTextPaint.setAlpha(100);
      canvas.drawPath(mPath, mTextPaint);
      mTextPaint.setAlpha(255);
      mTextPaint.setColor(Color.WHITE);
      mTextPaint.setStyle(Paint.Style.FILL);
      int y = (int) (yValue - mTextPaint.descent() / 2 - mTextPaint.ascent() / 2);
      String text = Utils.format(value, Utils.decimalPlaces);
      // Uses the same shrink loop on the shared paint, so a long value here also shrinks the axis
      // labels drawn on later frames.
      while (mTextPaint.getTextSize() > Ext.sp2px(5) && (mTextPaint.measureText(text)) > mModel.yAxisSize) {
        mTextPaint.setTextSize(mTextPaint.getTextSize() - Ext.sp2px(1));

      }
      canvas.drawText(text, mRectF.right + mModel.yAxisSize / 2f, y, mTextPaint);

      mPaint.setColor(mModel.textColor);
      // The line spans the panel width at the tag's y, using the divider paint recoloured to
      // textColor.
      canvas.drawLine(mRectF.left, yValue, mRectF.right, yValue, mPaint);
    }
  }

  /**
   * An empty group gets -1..1; otherwise indicators widen the extreme seeds, and if none
   * reports a value the range collapses to 0.
   */
  public void calcMinMaxValue() {
    // Returns early without resetting minMaxVal[2], which keeps its previous value.
    if (indicators.isEmpty()) {
      minMaxVal[0] = -1;
      minMaxVal[1] = 1;
      return;
    }
    minMaxVal[0] = Double.MAX_VALUE;
    minMaxVal[1] = -Double.MAX_VALUE;
    // Index 2 is reset before the indicators run, so it stays 10 unless one of them changes it.
    minMaxVal[2] = 10;

    for (Indicator indicator : indicators) {
      indicator.calcMinMaxValue(this.minMaxVal);
    }
    if (minMaxVal[0] == Double.MAX_VALUE && minMaxVal[1] == -Double.MAX_VALUE) {
      minMaxVal[0] = minMaxVal[1] = 0;
    } else {
      if (minMaxVal[0] > minMaxVal[1]) {
        throw new IllegalStateException("最小值不可大于最大值");
      }
    }
    // A near-zero span would make getY divide by zero, so the span is widened: a flat 4 becomes
    // 2..4, a flat -4 becomes -4..-2, and 0 (including the no-value case) becomes -1..1.
    if ((minMaxVal[1] - minMaxVal[0]) < 0.0000000001) {
      if (minMaxVal[0] > 0) {
        minMaxVal[0] *= 0.5;
      } else if (minMaxVal[1] < 0) {
        minMaxVal[1] = minMaxVal[0] * 0.5;
      } else {
        minMaxVal[0] = -1;
        minMaxVal[1] = 1;
      }
    }
    // Indicators are notified only after all of them have contributed and any widening is done.
    for (Indicator indicator : indicators) {
      indicator.onMinMaxValueReady(this.minMaxVal);
    }
  }

  /**
   * True only when all bits of the argument are set in flag.
   */
  public boolean flag(int flag) {
    return (this.flag & flag) == flag;
  }

  /**
   * Makes the same level-based choice as drawYAxis, but with two decimals at level 0 and above and
   * at least two for FLAG_ORIGINAL; callers multiply the value by the returned scale before
   * formatting. It reads mRectF height, so it needs onLayout first.
   */
  public Pair<String, Double> getNumberFormat() {
    int hLines = Math.max(1, (int) (mRectF.height() / mModel.yAxisDensity));
    double minMax = (minMaxVal[1] - minMaxVal[0]);
    final int level = Utils.level(minMax, hLines);
    double scale = 1;
    if (!this.flag(Indicator.FLAG_ORIGINAL)) {
      if (level >= 12) {
        scale = 0.000000000001;
      } else if (level >= 9) {
        scale = 0.000000001;
      } else if (level >= 6) {
        scale = 0.000001;
      } else if (level >= 3) {
        scale = 0.001;
      }
    }

    final String format;
    // 根据数值大小，取小数点位数
    if (this.flag(Indicator.FLAG_ORIGINAL)){
      format = "%." + Math.max(2, -level) + "f";
    }else if (level >= 12) {
      format = "%.2f" + "T";
    } else if (level >= 9) {
      format = "%.2f" + "B";
    } else if (level >= 6) {
      format = "%.2f" + "M";
    } else if (level >= 3) {
      format = "%.2f" + "K";
    } else if (level >= 0) {
      format = "%.2f";
    } else {
      format = "%." + (-level) + "f";
    }
    return Pair.create(format, scale);
  }

  /**
   * The inverse of getY. yRange is the panel height minus the top padding, the bottom padding and
   * the label height. On the linear scale, the bottom padding line maps to min and yRange pixels
   * above it to max; with min 0, max 100 and yRange 200, a point 100px above that line gives 50.
   */
  public double getValue(float y) {
    float yRange = mRectF.height() - mModel.iSpaceTop - mTextHeight - mModel.iSpaceBottom;
    if (mModel.logarithmic && this.flag(Indicator.FLAG_LOGARITHMIC)) {
      // 数值跨越0时，正负两部分分别按对数刻度计算
      if (!(minMaxVal[0] > 0) && !(minMaxVal[1] < 0)) {
        double pow = Math.pow(10, Utils.magnitude(minMaxVal[2]) - 1);
        double x1 = Math.log10(minMaxVal[1] / pow);
        double n = x1 / (Math.log10(-minMaxVal[0] / pow) + x1);
        double zeroY = mRectF.top + (float) (mRectF.height() - (1 - n) * yRange - mModel.iSpaceBottom);
        if (y < zeroY) {
          return Math.pow(10, Math.log10(pow) + x1 * (zeroY - y) / yRange / n);
        } else if (y > zeroY) {
          return -Math.pow(10, Math.log10(pow) + Math.log10(-minMaxVal[0] / pow) * (y - zeroY) / yRange / (1 - n));
        } else {
          return 0;
        }
      }
      // Geometric interpolation min·(max/min)^t, where t is the fraction of yRange above the
      // bottom padding line; a 10..1000 range at t 0.5 gives 100.
      return minMaxVal[0] * Math.pow(minMaxVal[1] / minMaxVal[0],
          (mRectF.bottom - mModel.iSpaceBottom - y) / yRange);
    } else {
      return minMaxVal[0] + (minMaxVal[1] - minMaxVal[0]) * (mRectF.bottom - mModel.iSpaceBottom - y) / (yRange);
    }
  }

  /**
   * Undoes exchangeRate, the reverse of getYWithRate.
   */
  public double getValueNoRate(float y) {
    return getValue(y) / mModel.exchangeRate;
  }

  /**
   * Linear mapping: with min 0, max 100, v 25 and yRange 200, the result is 50px above bottom
   * minus iSpaceBottom. mTextHeight comes from the latest onDraw, so before the first draw no
   * label height is reserved.
   */
  public float getY(double v) {
    float yRange = mRectF.height() - mModel.iSpaceTop - mTextHeight - mModel.iSpaceBottom;
    if (mModel.logarithmic && this.flag(Indicator.FLAG_LOGARITHMIC)) {
      // 数值跨越0时，正负两部分分别按对数刻度计算
      if (!(minMaxVal[0] > 0) && !(minMaxVal[1] < 0)) {
        double pow = Math.pow(10, Utils.magnitude(minMaxVal[2]) - 1);
        double p1 = minMaxVal[1] / pow;
        double x1 = Math.log10(p1);
        double p2 = -minMaxVal[0] / pow;
        double x2 = Math.log10(p2);
        double n = x1 / (x2 + x1);
        // Positive values use the upper n share and negative values the lower 1-n share; 0, pow
        // and -pow all map to zeroY, because log10(1) is 0.
        if (v > 0) {
          double y = Math.log10(v / pow) / x1;
          return mRectF.top + (float) (mRectF.height() - y * yRange * n - mModel.iSpaceBottom - yRange * (1 - n));
        } else if (v < 0) {
          double y = Math.log10(-v / pow) / x2;
          return mRectF.top + (float) (mRectF.height() - (1 - y) * yRange * (1 - n) - mModel.iSpaceBottom);
        } else {
          return mRectF.top + (float) (mRectF.height() - (1 - n) * yRange - mModel.iSpaceBottom);
        }
      }
      // When both bounds have one sign, the position is log10(v/min)/log10(max/min) of yRange.
      return mRectF.top + (float) (mRectF.height()
          - Math.log10(v / minMaxVal[0]) / Math.log10(minMaxVal[1] / minMaxVal[0]) * yRange - mModel.iSpaceBottom);
    } else {
      return mRectF.top + (float) (mRectF.height()
          - (v - minMaxVal[0]) / (minMaxVal[1] - minMaxVal[0]) * yRange - mModel.iSpaceBottom);
    }
  }

  /**
   * Applies exchangeRate to a raw data value before mapping it; getValueNoRate reverses this.
   */
  public float getYWithRate(double v) {
    return getY(v * mModel.exchangeRate);
  }

  /**
   * Axis labels are drawn first and still use the previous frame's mTextHeight. mTextHeight is
   * then re-summed from each indicator's onDrawText, with each label block stacked below the last,
   * before the body pass, so getY calls inside onDraw and onDrawOver see this frame's label
   * height.
   */
  public void onDraw(Canvas canvas) {
    if (this.flag(Indicator.FLAG_AXIS_ASSIGN)) {
      this.drawYAxisAssign(canvas);
    } else if (mModel.logarithmic && this.flag(Indicator.FLAG_LOGARITHMIC)) {
      this.drawYAxis4Log(canvas);
    } else {
      this.drawYAxis(canvas);
    }
    // The clip keeps indicator text, bodies and overlays inside mRectF; restoring it before the
    // overlay and the tag lets those draw in the axis strip.
    canvas.save();
    canvas.clipRect(mRectF);
    mTextHeight = 0;
    for (int i = 0; i < indicators.size(); i++) {
      mTextHeight += indicators.get(i).onDrawText(canvas, mRectF.left + mModel.iTextMargin, mRectF.top + mTextHeight);
    }
    for (Indicator indicator : indicators) {
      indicator.onDraw(canvas);
    }
    for (Indicator indicator : indicators) {
      indicator.onDrawOver(canvas);
    }
    canvas.restore();

    this.drawOverGraduation(canvas, mRectF.right, mRectF.top, mRectF.right + mModel.yAxisSize, mRectF.bottom);
    this.drawYRect(canvas);
  }

  /**
   * flag is rebuilt from scratch as the OR of every indicator's flags, so removing an indicator
   * clears its bits. yAxis is rebuilt only under FLAG_AXIS_ASSIGN; otherwise it keeps stale
   * values, which onDraw then ignores.
   */
  public void onLayout(RectF rect) {
    mRectF.set(rect);
    this.flag = Indicator.FLAG_NONE;
    for (Indicator i : indicators) {
      this.flag |= i.flag();
    }
    //处理"指定坐标值"
    if (this.flag(Indicator.FLAG_AXIS_ASSIGN)) {
      yAxis.clear();
      // 取所有指标的坐标值汇总
      for (Indicator indicator : indicators) {
        // Indicators that return null add nothing; arrays are converted with the Kotlin stdlib
        // toList.
        if (indicator.yAxis() != null) yAxis.addAll(ArraysKt.toList(indicator.yAxis()));
      }
    }
  }

}
