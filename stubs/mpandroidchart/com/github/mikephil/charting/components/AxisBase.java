// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart:v3.1.0), not served here; written from the app's calls.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its labels (count, formatter), grid lines and a fixed minimum if one is set. */
public abstract class AxisBase extends ComponentBase {
    public float mAxisMinimum = 0f;
    public boolean mCustomAxisMin = false;
    protected boolean mDrawGridLines = true;
    protected int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected ValueFormatter mAxisValueFormatter;
    protected DashPathEffect mGridDashPathEffect;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }

    /** The formatter set, or one printing the value with up to two decimals. */
    public ValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) mAxisValueFormatter = new ValueFormatter() {
        };
        return mAxisValueFormatter;
    }
}
