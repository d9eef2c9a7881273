// Stand-in for MagicIndicator 1.7 (com.github.hackware1993:MagicIndicator:1.7.0), not served here; written from the app's calls.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
