// Stand-in for AndroidAutoSize 1.2 (me.jessyan:autosize, not served here), written from the app's calls: scales
// the resources' density so that the screen's width (or height) measures sizeInDp dp.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int screenSize = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        if (screenSize <= 0 || sizeInDp <= 0) return;
        float fontScale = metrics.density == 0 ? 1f : metrics.scaledDensity / metrics.density;
        float targetDensity = screenSize / sizeInDp;
        metrics.density = targetDensity;
        metrics.scaledDensity = targetDensity * fontScale;
        metrics.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
    }
}
