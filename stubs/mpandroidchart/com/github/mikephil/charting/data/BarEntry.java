// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart:v3.1.0), not served here; written from the app's calls.
package com.github.mikephil.charting.data;

/** A bar; a stacked bar holds its parts (yVals) and y is their sum. */
public class BarEntry extends Entry {
    private float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.mYVals = vals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) for (float v : vals) sum += v;
        return sum;
    }

    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }
}
