// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart:v3.1.0), not served here; written from the app's calls.
package com.github.mikephil.charting.utils;

/** Zoom limits of a chart; this stand-in draws unzoomed, so the limits are only kept. */
public class ViewPortHandler {
    private float mMaxScaleX = Float.MAX_VALUE, mMaxScaleY = Float.MAX_VALUE;

    public void setMaximumScaleX(float xScale) {
        mMaxScaleX = Math.max(1f, xScale);
    }

    public void setMaximumScaleY(float yScale) {
        mMaxScaleY = Math.max(1f, yScale);
    }

    public float getMaxScaleX() {
        return mMaxScaleX;
    }

    public float getMaxScaleY() {
        return mMaxScaleY;
    }
}
