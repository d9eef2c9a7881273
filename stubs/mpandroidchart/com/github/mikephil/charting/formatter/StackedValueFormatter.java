// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart:v3.1.0), not served here; written from the app's calls.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Formats the values of stacked bars with a number of decimals and a suffix. */
public class StackedValueFormatter extends ValueFormatter {
    private final boolean mDrawWholeStack;
    private final String mSuffix;
    private final DecimalFormat mFormat;

    public StackedValueFormatter(boolean drawWholeStack, String suffix, int decimals) {
        this.mDrawWholeStack = drawWholeStack;
        this.mSuffix = suffix;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < decimals; i++) b.append(i == 0 ? "." : "").append("0");
        this.mFormat = new DecimalFormat("###,###,###,##0" + b);
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + mSuffix;
    }
}
