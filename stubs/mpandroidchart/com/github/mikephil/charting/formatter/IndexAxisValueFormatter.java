// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart:v3.1.0), not served here; written from the app's calls.
package com.github.mikephil.charting.formatter;

/** Labels an index axis from a list of texts; the app subclasses it and supplies the texts itself. */
public class IndexAxisValueFormatter extends ValueFormatter {
    public IndexAxisValueFormatter() {
    }

    /** With no texts given, every index is labelled "". */
    @Override
    public String getFormattedValue(float value) {
        return "";
    }
}
