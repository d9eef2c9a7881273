/*
 * Copies a local image file into a content Uri, and can create such a Uri as a new MediaStore
 * image entry on API 29 and above. saveImage opens the destination through the ContentResolver,
 * checks the source file, and streams the bytes with copyStream. Each failure path ends in false
 * rather than an exception. insertImage builds the MediaStore row from a display name, MIME type
 * and relative path.
 */
package io.orange.exchange.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SaveImageFor10 {

    /**
     * 保存图片
     *
     * @param imageUrl   本地路径
     * @param uri    保存路径
     * @return 是否保存成功
     */
    public static boolean saveImage(Context context,String imageUrl, Uri uri) {

        // A null Uri, for example one from a failed MediaStore insert, returns false before the
        // resolver is touched.
        if(uri == null) {
            return false;
        }

        InputStream inputStream = null;
        OutputStream outputStream = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            // The destination is opened before the source file is checked; the finally block
            // closes whichever streams were opened, whatever path returns.
            outputStream = resolver.openOutputStream(uri);
            if (outputStream == null) {
                return false;
            }
            File file = new File(imageUrl);
            if (!file.exists()) {
                return false;
            }
            inputStream = new FileInputStream(file);
            // copyStream closes both streams itself, so the closes in finally act on streams that
            // are already closed.
            boolean isSuccess = copyStream(outputStream, inputStream);
            return isSuccess;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * copy流操作方法
     *
     * @param os out
     * @param is in
     * @return 是否复制成功
     */
    private static boolean copyStream(OutputStream os, InputStream is) {
        if (os == null || is == null) {
            return false;
        }
        try {
            // Copies in 1444-byte chunks. A 3000-byte file is typically read as 1444, 1444 and 112
            // bytes, and then -1 ends the loop.
            byte[] buffer = new byte[1444];
            for (int read = is.read(buffer); read != -1; read = is.read(buffer)) {
                os.write(buffer, 0, read);
                // Each chunk is flushed as it is written, so its bytes reach the provider before
                // the next read.
                os.flush();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // A read or write failure returns false, and bytes already written stay at the
            // destination.
            return false;
        } finally {
            try {
                os.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * 在 Android 10 添加图片
     * 在相册中插入一条图片记录
     *
     * @param context     上下文
     * @param fileName    图片显示名称及描述
     * @param type          图片类型 png jpg
     * @param albumName   倒入相册中的文件夹名
     * @return 新记录的Uri
     */
    private static Uri insertImage(Context context, String fileName, String type, String albumName) {
        // API29以下不使用此方法添加图片
        if (Build.VERSION.SDK_INT < 29) {
            return null;
        }
        // An empty or null album name returns null, so no row is inserted without a folder.
        if (TextUtils.isEmpty(albumName)) {
            return null;
        }

        ContentResolver resolver = context.getContentResolver();

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, fileName);
        // type is appended as given, so "png" gives "image/png".
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/" + type);
        // Places the image in that folder relative to shared storage, for example
        // "Pictures/MyAlbum".
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, albumName);

        // insert returns null when the provider rejects the row, and saveImage returns false when
        // it gets such a null Uri.
        Uri localUrl = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        return localUrl;
    }
}
