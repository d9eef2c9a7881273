// Stand-in for RollingTextView 1.2 (com.github.YvesCheung:RollingText:1.2.3), not served here; written from the app's calls.
package com.yy.mobile.rollingtextview.strategy;

/** How characters change into new ones; here only the rolling direction is kept. */
public class CharOrderStrategy {
    private final Direction direction;

    CharOrderStrategy(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }
}
