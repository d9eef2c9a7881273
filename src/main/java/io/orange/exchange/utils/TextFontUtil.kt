package io.orange.exchange.utils

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import io.orange.exchange.R

/**
 * Puts the app's number font (DIN medium, R.font.font_din_medium) on prices, amounts, dates and
 * codes. Every member does the same; the names tell where it is used. A font that can't be loaded
 * leaves the view's typeface as it is; a null view is skipped.
 */
object TextFontUtil {
    @Volatile
    private var dinTypeface: Typeface? = null

    private fun dinFont(context: Context): Typeface? {
        dinTypeface?.let { return it }
        val typeface = try {
            ResourcesCompat.getFont(context.applicationContext, R.font.font_din_medium)
        } catch (e: Exception) {
            null
        }
        dinTypeface = typeface
        return typeface
    }

    @JvmStatic
    fun applyFont(textView: TextView?, context: Context) {
        textView ?: return
        dinFont(context)?.let { textView.typeface = it }
    }

    @JvmStatic
    fun setTextFont(textView: TextView?, context: Context) = applyFont(textView, context)

    @JvmStatic
    fun setFont(textView: TextView?, context: Context) = applyFont(textView, context)

    @JvmStatic
    fun applyDigitFont(textView: TextView?, context: Context) = applyFont(textView, context)

    @JvmStatic
    fun setRecordFont(textView: TextView?, context: Context) = applyFont(textView, context)

    @JvmStatic
    fun applyFontStyle(textView: TextView?, context: Context) = applyFont(textView, context)

    @JvmStatic
    fun applyTextFont(textView: TextView?, context: Context) = applyFont(textView, context)

    @JvmStatic
    fun applyAmountFont(textView: TextView?, context: Context) = applyFont(textView, context)

    @JvmStatic
    fun applyDateFont(textView: TextView?, context: Context) = applyFont(textView, context)

    @JvmStatic
    fun setNameFont(textView: TextView?, context: Context) = applyFont(textView, context)
}
