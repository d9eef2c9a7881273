// Stand-in for IndicatorSeekBar 2.x (com.github.warkiz.widget:indicatorseekbar:2.x), not served here; written from the app's calls.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
