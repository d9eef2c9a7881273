/*
 * Reads app resources through the application context held by AppManager, or through a passed-in
 * Context, and builds colored or sized text. The text comes out either as HTML font markup, later
 * parsed by toHtmlSpanned, or as spans that buildStyledText sets directly. getColorHex feeds
 * wrapColorFont by turning a color resource into an #rrggbb string. The keyboard helpers all look
 * up the InputMethodManager from the view's context, then show or hide the soft input for that
 * view. The object holds no state of its own.
 */
package io.orange.exchange.mvp.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

object UiUtil {
    /**
     * Resolves through AppManager's application context, so the result follows app-wide resources
     * rather than any activity's; getCurrentString is the variant that prefers the top activity.
     */
    fun getAppColor(resId: Int): Int {
        return AppManager.instance.getAppContext().resources.getColor(resId)
    }

    /**
     * Goes through the caller's application context rather than the Context itself, so resources
     * come from the application even when an activity is passed.
     */
    fun getColor2(context: Context, resId: Int): Int {
        return context.applicationContext.resources.getColor(resId)
    }


    /**
     * Drops alpha and zero-pads each channel to two hex digits, since toHexString gives a single
     * digit below 16; for example red 255, green 10, blue 0 becomes #ff0a00.
     */
    fun getColorHex(resId: Int): String {
        val color = getAppColor(resId)
        val stringBuilder = StringBuilder()
        val red = Integer.toHexString(Color.red(color))
        val greed = Integer.toHexString(Color.green(color))
        val blue = Integer.toHexString(Color.blue(color))
        return stringBuilder.append("#").append(if (red.length == 1) "0$red" else red).append(
            if (greed.length == 1) "0$greed" else greed
        )
            .append(if (blue.length == 1) "0$blue" else blue).toString()
    }

    fun getAppDimensionPixelSize(resId: Int): Int {
        return AppManager.instance.getAppContext().resources.getDimensionPixelSize(resId)
    }

    fun getDimensionPixelOffset2(context: Context, resId: Int): Int {
        return context.applicationContext.resources.getDimensionPixelOffset(resId)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getAppDrawable(resId: Int): Drawable {
        return AppManager.instance.getAppContext().resources.getDrawable(resId)
    }

    fun getAppIntArray(resId: Int): IntArray {
        return AppManager.instance.getAppContext().resources.getIntArray(resId)
    }

    fun getAppStringArray(resId: Int): Array<String> {
        return AppManager.instance.getAppContext().resources.getStringArray(resId)
    }

    fun getAppString(resId: Int): String {
        return AppManager.instance.getAppContext().resources.getString(resId)
    }


    /**
     * Builds markup for Html.fromHtml; with a color of red 255, green 10, blue 0, wrapping Buy
     * gives <font color='#ff0a00'>Buy</font>.
     */
    fun wrapColorFont(text: String, resId: Int): String {
        return "<font color='" + getColorHex(resId) + "'>" + text + "</font>"
    }

    /**
     * Same markup as wrapColorFont, but the ready-made color string is placed unchanged into the
     * attribute.
     */
    fun wrapColorFontStr(text: String, color: String): String {
        return "<font color='" + color + "'>" + text + "</font>"
    }

    /**
     * The underline tag encloses the font tag, so both apply to the same text.
     */
    fun wrapUnderlineColorFont(text: String, color: String): String {
        return "<u><font color='" + color + "'>" + text + "</font></u>"
    }

    @SuppressLint("DiscouragedApi")
    fun getDrawableId(context: Context, idValue: String): Int {
        var resourceId = 0
        try {
            resourceId =
                context.resources.getIdentifier(idValue, "drawable", context.packageName)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return resourceId
    }


    /**
     * Prefers the resources of the activity AppManager reports as top, falling back to the
     * application context when there is none; the two can differ when an activity has its own
     * configuration.
     */
    fun getCurrentString(id: Int): String {
        val activity = AppManager.instance.getTopActivity()
        activity?.let {
            return it.resources.getString(id)
        } ?: run {
            return AppManager.instance.getAppContext().resources.getString(id)
        }
    }


    /**
     * str is passed as one format argument, so the string resource should have a single
     * placeholder; with %s a null str comes out as the text null.
     */
    fun getFormattedString(id: Int, str: Any?): String {
        return AppManager.instance.getAppContext().resources.getString(id, str)
    }

    /**
     * Styles fragments of totalText in order: fragment i gets textColor[i], textStyle[i] and
     * textSize[i], with size in pixels, so the three arrays need at least as many entries as text.
     */
    fun buildStyledText(
        totalText: String,
        text: Array<String>,
        textStyle: IntArray,
        textSize: IntArray,
        textColor: IntArray
    ): Spannable {
        val spannable: Spannable = SpannableStringBuilder(totalText)
        var startIndex = 0
        for (i in text.indices) {
            // Searching from the end of the previous match makes repeated fragments hit successive
            // occurrences; for example, in "Price 10 USD" with fragments 10 and USD the spans
            // cover 6..8 and 9..12.
            startIndex = totalText.indexOf(text[i], startIndex)
            val endIndex = startIndex + text[i].length
            // The color span does not grow when text is inserted at its edges, while the style and
            // size spans below are inclusive and do.
            spannable.setSpan(
                ForegroundColorSpan(textColor[i]),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(textStyle[i]),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            spannable.setSpan(
                AbsoluteSizeSpan(textSize[i]),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            startIndex = endIndex
        }

        return spannable
    }

    /**
     * Only hides when the input method manager reports itself active, then removes focus from the
     * field.
     */
    fun hideKeyboard(input: EditText) {
        val context: Context = input.context
        if (isKeyboardActive(context)) {
            val imm: InputMethodManager =
                input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(input.windowToken, 0)
            input.clearFocus()
        }
    }

    /**
     * A resource id of 0 leaves that side empty; drawables keep their intrinsic size, so no bounds
     * have to be set first.
     */
    fun setCompoundDrawables(
        context: Context,
        tv: TextView,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        tv.setCompoundDrawablesWithIntrinsicBounds(
            if (left == 0) null else context.resources.getDrawable(
                left
            ),
            if (top == 0) null else context.resources.getDrawable(top),
            if (right == 0) null else context.resources.getDrawable(
                right
            ),
            if (bottom == 0) null else context.resources.getDrawable(bottom)
        )
    }

    /**
     * isActive without a view argument tells whether any view is active in the input method, not
     * specifically whether the keyboard is on screen.
     */
    fun isKeyboardActive(context: Context): Boolean {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        return inputMethodManager.isActive
    }

    /**
     * Focus is requested first because showSoftInput targets this view; SHOW_FORCED asks for the
     * keyboard even without an explicit user request.
     */
    fun showKeyboard(input: EditText) {
        input.requestFocus()
        val imm: InputMethodManager =
            input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(input, InputMethodManager.SHOW_FORCED)
    }

    fun toHtmlSpanned(text: String): Spanned {
        // HTML parsing treats raw newlines as spaces, so each one becomes a br tag first to keep
        // line breaks.
        val content: String = text.replace("\n".toRegex(), "<br/>")
        val spannedText =
            Html.fromHtml(content)
        return spannedText
    }
}
