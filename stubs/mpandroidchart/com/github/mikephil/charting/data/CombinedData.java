// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart:v3.1.0), not served here; written from the app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Bars and lines in one chart. */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private BarData mBarData;
    private LineData mLineData;

    public CombinedData() {
        super();
    }

    public void setData(BarData data) {
        mBarData = data;
        rebuild();
    }

    public void setData(LineData data) {
        mLineData = data;
        rebuild();
    }

    public BarData getBarData() {
        return mBarData;
    }

    public LineData getLineData() {
        return mLineData;
    }

    private void rebuild() {
        mDataSets.clear();
        if (mBarData != null) mDataSets.addAll(mBarData.getDataSets());
        if (mLineData != null) mDataSets.addAll(mLineData.getDataSets());
    }
}
