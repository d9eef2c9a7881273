package io.orange.exchange.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils

import io.orange.exchange.R
import io.orange.exchange.mvp.utils.UiUtil

import java.io.File

object SystemFunctionUtils {
    fun dialPhone(context: Context, phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in instead of placing the call, so
        // no call permission is involved.
        val uri = Uri.parse("tel:$phoneNumber")
        context.startActivity(Intent(Intent.ACTION_DIAL, uri))
    }

    fun resolveUriPath(path: String?, context: Context): String? {
        return if (path!!.contains("content://")) {
            val uri = Uri.parse(path)
            getFilePathFromUri(uri, context)
        } else {
            path
        }
    }

    fun getPackageName(context: Context): String {
        return context.applicationInfo.packageName
    }

    fun getFilePathFromUri(uri: Uri, context: Context): String? {
        var result: String? = null
        // Only content-scheme URIs are queried, so other schemes return null. The result is also
        // null when there is no cursor, no row, or a null DATA value.
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cursor = context.contentResolver
                .query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        val columnIndex =
                            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                        if (columnIndex > -1) {
                            result = cursor.getString(columnIndex)
                        }
                    }
                } finally {
                    // Sits in finally so the cursor is closed even when getColumnIndexOrThrow
                    // throws because the provider has no DATA column.
                    cursor.close()
                }
            }
        }
        return result
    }

    /**
     * 安装 apk
     */
    fun installApk(context: Context, path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // FLAG_ACTIVITY_NEW_TASK lets the installer start from a non-Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // path may be a plain path or a file URI; Uri.parse(...).path gives the bare path in both
        // cases.
        val file = File(Uri.parse(path).path)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val uriForFile = FileProvider.getUriForFile(
                context, "${getPackageName(context)}.UpdateFileProvider",
                file
            )
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }
    // ! <-------------------------- 安装 apk -------------------------->

    /**
     * 复制到粘贴板
     */
    fun copyToClipboard(context: Context, content: String?) {
        val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // "Label" is the clip's description; content is passed through as given, including null.
        val clipData = ClipData.newPlainText("Label", content)
        clip.setPrimaryClip(clipData)
    }

    // ! <-------------------------- 回到桌面 -------------------------->
    fun returnToHome(context: Context) {
        val homeIntent = Intent(Intent.ACTION_MAIN)
        homeIntent.addCategory(Intent.CATEGORY_HOME)
        // Starting from the application context relies on NEW_TASK. The app moves to the
        // background but is not finished.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        context.applicationContext.startActivity(homeIntent)
    }

    fun openInBrowser(context: Context, url: String?) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        // A chooser titled with select_browser is shown only when some app resolves the URL.
        // Otherwise the URL is copied and a toast reports that no browser is available.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(
                Intent.createChooser(
                    intent,
                    UiUtil.getCurrentString(R.string.select_browser)
                )
            )
        } else {
            copyToClipboard(context, url)
            ToastUtils.showShort(UiUtil.getCurrentString(R.string.unable_browser))
        }
    }

    fun setStatusBarStyle(activity: Activity, statusBarColor: Int, dark: Boolean) {
        val window = activity.window
        val decorView = window.decorView
        // LAYOUT_STABLE plus LAYOUT_FULLSCREEN let the content draw behind the status bar.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // -1 means no color, so the bar turns transparent; any other value is read as a color
        // resource id, not a color int.
        if (statusBarColor != -1) {
            window.statusBarColor = window.context.resources.getColor(statusBarColor)
        } else {
            window.statusBarColor = Color.TRANSPARENT
        }
        // dark requests dark status bar icons, which need API 23. The assignment replaces the
        // earlier flags, dropping LAYOUT_STABLE but keeping LAYOUT_FULLSCREEN.
        if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    fun setBarColors(activity: Activity, colorId: Int) {
        // colorId is a resource id, resolved separately for each bar, and both bars get the same
        // color.
        BarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, colorId))
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, colorId))
    }
}
