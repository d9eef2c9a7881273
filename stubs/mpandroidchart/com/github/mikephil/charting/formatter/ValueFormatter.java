// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart:v3.1.0), not served here; written from the app's calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns values into label texts; override getFormattedValue(float). */
public abstract class ValueFormatter {
    /** @deprecated kept as in the library: axis labels come through here, by default to getFormattedValue(float). */
    @Deprecated
    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getFormattedValue(float value) {
        if (value == (long) value) return String.valueOf((long) value);
        return String.valueOf(Math.round(value * 100f) / 100f);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value, axis);
    }
}
