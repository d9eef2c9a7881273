// Stand-in for RollingTextView 1.2 (com.github.YvesCheung:RollingText:1.2.3), not served here; written from the app's calls.
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {
    private Strategy() {
    }

    /** All characters roll the same way. */
    public static CharOrderStrategy SameDirectionAnimation(Direction direction) {
        return new CharOrderStrategy(direction);
    }
}
