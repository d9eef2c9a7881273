// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart:v3.1.0), not served here; written from the app's calls.
package com.github.mikephil.charting.components;

/** The chart's legend; this stand-in draws none. */
public class Legend extends ComponentBase {
}
