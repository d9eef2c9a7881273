/*
 * Computes the TRIX oscillator and its moving average (labelled MATRIX) over every bar's close,
 * then draws both as lines and as a text legend. onDataChange rebuilds both lists from the data,
 * onDataFooterChange updates or appends only the trailing bars, and onDataHeaderChange falls back
 * to a full rebuild. The three two-slot EMA arrays keep running state between those calls, so
 * footer updates depend on the state left by the previous computation. The first parameter value
 * is the EMA period and the second is the averaging period.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.indicator.params.TRIXParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 副图指标-TRIX
 */
public class TRIXIndicator extends Indicator<TRIXParam> {
  
  /**
   * One entry per bar: the percent change of the triple-smoothed EMA from the previous bar, with
   * index 0 fixed at 0.
   */
  private List<Double> values = new ArrayList<>();
  /**
   * Average of values over the second parameter's window, index-aligned with values.
   */
  private List<Double> maValues = new ArrayList<>();
  /**
   * Slot 0 holds the previous bar's EMA and slot 1 the current bar's; the same layout applies to
   * the next two arrays.
   */
  private double[] firstEMA = new double[2];
  private double[] secondEMA = new double[2];
  private double[] trValues = new double[2];
  
  private Paint mPaint;
  
  public TRIXIndicator(@NonNull IndicatorGroup kv, @NonNull TRIXParam iParam) {
    super(kv, iParam);
    //计算
    if(!mModel.data.isEmpty()){
      onDataChange();
    }
    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaint.setStrokeWidth(mModel.strokeWidth);
    mPaint.setTextSize(mModel.textSize);
  }
  
  @Override
  public void calcMinMaxValue(double[] range) {
    //计算范围
    for(int i = mModel.sIndex; i < mModel.sIndex +  mModel.sCount; i++){
      // Index 0 only holds the 0 placeholder, so it is kept out of the range.
      if(i >= 1){
        range[0] = Math.min(range[0], values.get(i));
        range[1] = Math.max(range[1], values.get(i));
      }
      if(i >= mParam.indexModel.getValueEx().get(1) -1){
        range[0] = Math.min(range[0], maValues.get(i));
        range[1] = Math.max(range[1], maValues.get(i));
      }
    }
  }
  
  @Override
  public void onDataChange() {
    //计算所有数据集合
    values.clear();
    maValues.clear();
    if(mModel.data.isEmpty()){
      return;
    }
    final int size = mModel.data.size();
    // Seeding all three stages with the first close makes bar 0's TRIX exactly 0, which matches
    // the placeholder added below.
    firstEMA[1] = mModel.data.get(0).close();
    secondEMA[1] = mModel.data.get(0).close();
    trValues[1] =  mModel.data.get(0).close();
    values.add(0D);
    maValues.add(0D);
    for (int i = 1; i < size; i++) {
      firstEMA[0] = firstEMA[1];
      secondEMA[0] = secondEMA[1];
      trValues[0] = trValues[1];
      firstEMA[1] = calcEma(firstEMA[0], mModel.data.get(i).close(), mParam.indexModel.getValueEx().get(0));
      secondEMA[1] = calcEma(secondEMA[0], firstEMA[1], mParam.indexModel.getValueEx().get(0));
      trValues[1] = calcEma(trValues[0], secondEMA[1], mParam.indexModel.getValueEx().get(0));
      // Example: if the triple EMA goes from 10.00 to 10.05, the TRIX value is 0.05 / 10.00 * 100
      // = 0.5.
      values.add((trValues[1] - trValues[0]) / trValues[0] * 100.0);
      //MATRIX
      maValues.add(calcMa(values, mParam.indexModel.getValueEx().get(1), i));
    }
  }
  
  @Override
  public void onDataFooterChange(int length) {
    int end = mModel.data.size();
    for (int i = end - length; i < end; i++) {
      // A bar not yet in values is new, so the current state becomes the previous one; for a bar
      // already present, slot 0 is kept and slot 1 is recomputed from it, which replaces the bar's
      // earlier result.
      if( i >= values.size()){
        //新的一条数据, 复用上一个数据
        firstEMA[0] = firstEMA[1];
        secondEMA[0] = secondEMA[1];
        trValues[0] = trValues[1];
      }
      firstEMA[1] = calcEma(firstEMA[0],  mModel.data.get(i).close(), mParam.indexModel.getValueEx().get(0));
      secondEMA[1] = calcEma(secondEMA[0], firstEMA[1], mParam.indexModel.getValueEx().get(0));
      trValues[1] = calcEma(trValues[0], secondEMA[1], mParam.indexModel.getValueEx().get(0));
      // Appending keeps values and maValues the same length as the data.
      if( i >= values.size()){
        values.add((trValues[1] - trValues[0]) / trValues[0] * 100.0);
        maValues.add(calcMa(values, mParam.indexModel.getValueEx().get(1), i));
      }else{
        values.set(i,(trValues[1] - trValues[0]) / trValues[0] * 100.0);
        maValues.set(i,calcMa(values, mParam.indexModel.getValueEx().get(1), i));
      }
    }
  }
  
  @Override
  public void onDataHeaderChange(int length) {
    onDataChange();
  }
  
  @Override
  public void onDraw(Canvas canvas) {
    //不绘制背景
  }
  
  @Override
  public void onDrawOver(Canvas canvas) {
    int start = mModel.sIndex + 1;
    if((boolean)mParam.indexModel.getVisibleEx().get(0)){
      //TRIX颜色
      mPaint.setColor(mModel.colors[0]);
      // Each segment joins bar i-1 to bar i, and starting no lower than 2 keeps the placeholder at
      // index 0 out of the line.
      for(int i = Math.max(start, 2); i < mModel.sIndex +  mModel.sCount; i++){
        //绘制线条X方向，两点确定一线
        canvas.drawLine(mModel.getX(i- 1, 0),
          mGroup.getY(values.get(i - 1)),
          mModel.getX(i, 0),
          mGroup.getY(values.get(i)), mPaint);
      }
    }
    
    if((boolean)mParam.indexModel.getVisibleEx().get(1)){
      //MATRIX颜色
      mPaint.setColor(mModel.colors[1]);
      for(int i = Math.max(start, mParam.indexModel.getValueEx().get(1)); i < mModel.sIndex +  mModel.sCount; i++){
        //绘制线条X方向，两点确定一线
        canvas.drawLine(mModel.getX(i- 1, 0),
          mGroup.getY(maValues.get(i - 1)),
          mModel.getX(i, 0),
          mGroup.getY(maValues.get(i)), mPaint);
      }
    }
  }
  
  @Override
  public float onDrawText(Canvas canvas, float x, float y) {
    // Line height, also used as the returned height of the legend row.
    final float textSize = mPaint.descent() - mPaint.ascent();
    mPaint.setColor(mModel.textColor);
    String text = String.format(Locale.CHINA, "TRIX(%d,%d) ", mParam.indexModel.getValueEx().get(0),mParam.indexModel.getValueEx().get(1));
    x += drawText(canvas, text, x, y +textSize, mPaint);
    if((boolean)mParam.indexModel.getVisibleEx().get(0)){
      mPaint.setColor(mModel.colors[0]);
      // mModel.index selects the bar whose values are shown.
      text = String.format(Locale.CHINA, " TRIX:%.3f ", values.get(mModel.index));
      x += drawText(canvas, text, x, y +textSize, mPaint);
    }
    if((boolean)mParam.indexModel.getVisibleEx().get(1)){
      mPaint.setColor(mModel.colors[1]);
      text = String.format(Locale.CHINA, " MATRIX:%.3f ", maValues.get(mModel.index));
      drawText(canvas, text, x, y +textSize, mPaint);
    }
    return textSize;
  }
  
  /**
   * 均线
   *
   * @param values 数据集
   * @param n      参数
   * @param index  坐标
   * @return double
   */
  private static double calcMa(List<Double> values, int n, int index) {
    double ma = 0;
    // The window never reaches index 0, so the placeholder is never averaged; e.g. n = 9, index 3
    // gives i1 = 1 and count = 3, while index 20 gives i1 = 12 and count 9.
    int i1 = Math.max(1, index - n + 1), count = index - i1 + 1;
    for (int i = i1; i <= index; i++) {
      ma += values.get(i);
    }
    ma /= count;
    return ma;
  }
  
  /**
   * 计算EMA
   *
   * @param emaPre 上一个EMA
   * @param price  price
   * @param n      参数
   * @return ema
   */
  private static double calcEma(double emaPre, double price, int n) {
    // Standard EMA with weight 2/(n+1); e.g. n = 12 gives emaPre * 11/13 + price * 2/13.
    return emaPre * (n - 1) / (n + 1) + price * 2 / (n + 1);
  }
}
