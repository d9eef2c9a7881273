// Stand-in for IndicatorSeekBar 2.x (com.github.warkiz.widget:indicatorseekbar:2.x), not served here; written from the app's calls.
package com.warkiz.widget;

/** What onSeeking reports. */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
