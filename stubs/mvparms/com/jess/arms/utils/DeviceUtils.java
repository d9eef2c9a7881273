// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// the installed version name.
package com.jess.arms.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
