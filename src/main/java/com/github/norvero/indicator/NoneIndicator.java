/*
 * Indicator that computes and draws nothing: it leaves the shared min/max untouched, ignores every
 * data change and keeps no state.
 */
package com.github.norvero.indicator;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.indicator.params.NoneParam;

public class NoneIndicator extends Indicator<NoneParam> {

    public NoneIndicator(@NonNull IndicatorGroup group, NoneParam param) {
        super(group, param);
    }

    @Override
    public void calcMinMaxValue(double[] minMax) {

    }

    @Override
    public void onDataChange() {

    }

    @Override
    public void onDataFooterChange(int count) {

    }

    @Override
    public void onDataHeaderChange(int count) {

    }

    @Override
    public void onDraw(Canvas canvas) {

    }

    @Override
    public void onDrawOver(Canvas canvas) {

    }

    @Override
    public float onDrawText(Canvas canvas, float x, float y) {
        // Zero height tells the caller no text rows were drawn.
        return 0;
    }
}
