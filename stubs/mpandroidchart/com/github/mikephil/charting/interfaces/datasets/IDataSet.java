// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart:v3.1.0), not served here; written from the app's calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

/** What a chart reads from a data set to draw it. */
public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor(int index);

    YAxis.AxisDependency getAxisDependency();

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);
}
