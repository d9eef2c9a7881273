/*
 * Decides whether the device shows an on-screen navigation bar, and hides the system bars for an
 * activity. hasNavigationBar reads the platform's config_showNavigationBar boolean and lets the
 * qemu.hw.mainkeys property override it. When that resource id is 0, it falls back to the absence
 * of a permanent menu key. hideSystemUi applies immersive sticky flags from KitKat up to, but not
 * including, Q.
 */
package io.orange.exchange.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager

object BottomNavigationUtil {

    @SuppressLint("ObsoleteSdkInt")
    fun hasNavigationBar(context: Context): Boolean {
        var hasNavBar: Boolean
        val res = context.resources
        val resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android")
        if (resourceId != 0) {
            hasNavBar = res.getBoolean(resourceId)
            // check override flag
            val sNavBarOverride = getQemuMainKeys()
            // A value of "1" means no bar and "0" means a bar. Any other value, including null
            // when the property can't be read, keeps the resource value.
            if ("1" == sNavBarOverride) {
                hasNavBar = false
            } else if ("0" == sNavBarOverride) {
                hasNavBar = true
            }
        } else {
            hasNavBar = !ViewConfiguration.get(context).hasPermanentMenuKey()
        }
        return hasNavBar
    }

    // reads the qemu.hw.mainkeys system property, null if it can't be read
    private fun getQemuMainKeys(): String? {
        var value: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                val c = Class.forName("android.os.SystemProperties")
                val get = c.getDeclaredMethod("get", String::class.java)
                get.isAccessible = true
                // The receiver is null because the method is invoked as a static. Any reflection
                // failure is swallowed and leaves value null.
                value = get.invoke(null, "qemu.hw.mainkeys") as String
            } catch (igonred: Throwable) {
            }
        }
        return value
    }

    @SuppressLint("ObsoleteSdkInt")
    fun hideSystemUi(context: Activity) {
        // Set the IMMERSIVE flag.
        // Set the content to appear under the system bars so that the content
        // doesn't resize when the system bars hide and show.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat only this single value is written. From Q onward neither branch runs,
            // so the window is left unchanged.
            context.window.decorView.systemUiVisibility = View.GONE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        ) {
            val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

            context.window.decorView.systemUiVisibility = uiOptions

            context.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }
}
