package com.jalnedor.common.utils;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * 文件操作
 *
 */
public class FilePathConfig {

    public static final String DIR_NAME = "exchange";
    /**
     * 获取 SDCard 的目录路径功能
     */
    public static String getExternalPublicDir() {
        String dir = Environment.getExternalStorageDirectory().getPath() + File.separator +  "/" + DIR_NAME;
        return dir;
    }

    /**
     * 获取应用外部私有目录，获取不到时退回到SD卡目录
     */
    public static String getExternalPrivateDir(String dirName) {
        // getExternalFilesDir returns null when external storage is unavailable, and the shared
        // directory is used in that case.
        File dir = Utils.getApp().getApplicationContext().getExternalFilesDir(dirName);
        if (ObjectUtils.isNotEmpty(dir)) {
            return dir.getAbsolutePath();
        }

        //如果沙盒目录创建不了，在sd创建
        String file = getExternalPublicDir();
        // The shared directory is created if it does not exist yet before the path is returned.
        FileUtils.createOrExistsDir(file);
        return file;
    }

}
