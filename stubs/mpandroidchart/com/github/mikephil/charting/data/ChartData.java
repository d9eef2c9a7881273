// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart:v3.1.0), not served here; written from the app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets a chart draws. */
public class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    private ValueFormatter mValueFormatter;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public ChartData(List<T> sets) {
        mDataSets = sets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    /** Entries changed in place: nothing is cached here, the chart reads them when it draws. */
    public void notifyDataChanged() {
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) set.setHighlightEnabled(enabled);
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
