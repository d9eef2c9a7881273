// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// the app's cache directory (external when mounted, else internal).
package com.jess.arms.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class DataHelper {
    private DataHelper() {
    }

    public static File getCacheFile(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = context.getExternalCacheDir();
            if (file != null) return file;
        }
        return context.getCacheDir();
    }
}
