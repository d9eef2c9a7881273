/*
 * Saves a bitmap to the device's shared images and decodes URL-encoded strings. saveBitmap picks
 * its route by API level. From Q it calls saveToGallery, which inserts a MediaStore row under DCIM
 * and streams a JPEG into it, and any thrown exception becomes false. Below Q it writes a
 * timestamp-named file into a mixs folder on external storage, then broadcasts a media scan for
 * that file.
 */
package io.orange.exchange.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object CommonUtils {

    /**
     * 图片保存成功的命名方式为：时间戳
     * 保存图片到本地相册中
     * */
    private fun saveToGallery(context: Context, bitmap: Bitmap) {
        // Any failure is thrown to the caller. The image is written as JPEG at quality 90 under DCIM, named
        // by the current millisecond timestamp.
        try {
            val contentResolver = context.contentResolver
            val time = System.currentTimeMillis()
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, time.toString())
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/")
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
            // When insert returns null, nothing is written and an IOException is thrown.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw IOException("MediaStore insert returned null")
            uri.let {
                val outputStream = contentResolver.openOutputStream(it)
                    ?: throw IOException("Unable to open output stream")
                outputStream.use {
                    // compress signals failure by returning false rather than throwing, so it is
                    // turned into an exception that reaches saveBitmap's false.
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                        throw IOException("Bitmap compress failed")
                    }
                    outputStream.flush()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * 保存至本地相册
     */
    fun saveBitmap(
        context: Context,
        bmp: Bitmap,
        imageType: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ): Boolean {

        // From Q the image goes through MediaStore instead of a file path, and this branch
        // returns whether the save succeeded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return try {
                saveToGallery(context, bmp)
                true
            } catch (e: java.lang.Exception) {
                false
            }
        }

        val appDir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "mixs")
        if (!appDir.exists()) {
            // If the folder can't be created, opening the stream below throws an IOException,
            // which ends in false.
            appDir.mkdir()
        }
        // imageType affects only this pre-Q path. PNG gets a .png name, every other format gets
        // .jpg, and quality is 60. From Q the output is JPEG at quality 90.
        val fileName: String? = if (imageType == Bitmap.CompressFormat.PNG) {
            System.currentTimeMillis().toString() + ".png"
        } else {
            System.currentTimeMillis().toString() + ".jpg"
        }
        val file = File(appDir, fileName)

        try {
            val fos = FileOutputStream(file)
            //通过io流的方式来压缩保存图片
            val isSuccess = fos.use {
                val compressed = bmp.compress(imageType, 60, fos)
                fos.flush()
                compressed
            }

            //保存图片后发送广播通知更新数据库
            val uri = Uri.fromFile(file)
            // The scan broadcast is sent before the compress result is returned, whether or not
            // compress succeeded.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            return isSuccess
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    @Suppress("NewApi")
    fun decodeUrl(url: String?): String {
        // Null and empty input both return an empty string.
        url ?: return ""
        if (url.isEmpty()) return ""
        var decodeUrl = ""
        try {
            // Decoding turns '+' into a space and %xx escapes into UTF-8 characters, so "a%20b+c"
            // gives "a b c". A malformed escape is caught and leaves the empty result.
            decodeUrl = URLDecoder.decode(String(url.toByteArray(Charsets.UTF_8)), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return decodeUrl
    }
}
