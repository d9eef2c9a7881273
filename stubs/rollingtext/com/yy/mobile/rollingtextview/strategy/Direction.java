// Stand-in for RollingTextView 1.2 (com.github.YvesCheung:RollingText:1.2.3), not served here; written from the app's calls.
package com.yy.mobile.rollingtextview.strategy;

/** Which way the characters roll. */
public enum Direction {
    SCROLL_UP, SCROLL_DOWN
}
