// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart:v3.1.0), not served here; written from the app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A part of a chart that can be turned off and has a text colour / size. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }
}
