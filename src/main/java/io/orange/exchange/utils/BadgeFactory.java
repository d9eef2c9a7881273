/*
 * Builds BadgeView instances for a Context by chaining setters, each of which returns the view so
 * the chain ends in the finished badge. Every preset anchors the badge at the top-right corner.
 * The presets differ only in width and height, text size and the shape code passed to setShape.
 */
package io.orange.exchange.utils;

import android.content.Context;
import android.view.Gravity;

public class BadgeFactory {
    /**
     * Returns a badge with no preset settings, leaving all configuration to the caller.
     */
    public static BadgeView newBadge(Context context){
        return new BadgeView(context);
    }

    /**
     * Preset of 20 by 20 with text size 12 and shape code 1; createBadgeType5 differs from this
     * only in its shape code.
     */
    public static BadgeView createDefaultBadge(Context context){
        BadgeView badgeDefault = new BadgeView(context)
                .setWidthAndHeight(20, 20)
                .setTextSize(12)
                .setBadgeGravity(Gravity.TOP | Gravity.RIGHT)
                .setShape(1);
        return badgeDefault;
    }

    /**
     * Half the default size at 10 by 10, with text size set to 0, otherwise the same as the
     * default.
     */
    public static BadgeView createSmallBadge(Context context){
        BadgeView  badgeSmall = new BadgeView(context)
                .setWidthAndHeight(10, 10)
                .setTextSize(0)
                .setBadgeGravity(Gravity.TOP | Gravity.RIGHT)
                .setShape(1);
        return badgeSmall;
    }

    /**
     * Uses the wider 25 by 20 size that createBadgeType2 and createBadgeType4 also use; those
     * three presets differ only in their shape code.
     */
    public static BadgeView createBadgeType3(Context context){
        BadgeView badgeDefault = new BadgeView(context)
                .setWidthAndHeight(25, 20)
                .setTextSize(12)
                .setBadgeGravity(Gravity.TOP | Gravity.RIGHT)
                .setShape(3);
        return badgeDefault;
    }

    public static BadgeView createBadgeType2(Context context){
        BadgeView  badgeDefault = new BadgeView(context)
                .setWidthAndHeight(25, 20)
                .setTextSize(12)
                .setBadgeGravity(Gravity.TOP | Gravity.RIGHT)
                .setShape(2);
        return badgeDefault;
    }

    public static BadgeView createBadgeType4(Context context){
        BadgeView  badgeDefault = new BadgeView(context)
                .setWidthAndHeight(25, 20)
                .setTextSize(12)
                .setBadgeGravity(Gravity.TOP | Gravity.RIGHT)
                .setShape(4);
        return badgeDefault;
    }

    public static BadgeView createBadgeType5(Context context){
        BadgeView  badgeDefault = new BadgeView(context)
                .setWidthAndHeight(20, 20)
                .setTextSize(12)
                .setBadgeGravity(Gravity.TOP | Gravity.RIGHT)
                .setShape(5);
        return badgeDefault;
    }
}
