package io.orange.exchange.utils

import android.content.Context
import android.graphics.Paint
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.jalnedor.common.utils.MoneyUtils

/**
 * Small helpers for TextViews: coloured and clickable spans, rise/fall colours (following the
 * K-line green-up setting through klineColorRes), signed values and compound drawables.
 */
object TextViewUtils {

    /**
     * Colours text[start, end) with the colour resource.
     */
    fun buildColoredSpan(context: Context, text: String, @ColorRes colorRes: Int, start: Int, end: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     * The whole text as a link in the given colour, without underline; a tap runs onClick. The
     * TextView showing it needs LinkMovementMethod.
     */
    fun buildLinkSpan(text: String, @ColorInt color: Int, onClick: () -> Unit): SpannableString {
        val span = SpannableString(text)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * Underlines the text and makes the view clickable.
     */
    fun setClickableUnderline(textView: TextView, onClick: () -> Unit) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        textView.setOnClickListener { onClick() }
    }

    /**
     * Shows or hides the password; the eye icon's selected state tells which (selected = shown).
     */
    fun togglePasswordVisibility(editText: EditText, toggle: ImageView) {
        toggle.isSelected = !toggle.isSelected
        editText.inputType = if (toggle.isSelected) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        editText.setSelection(editText.text.length)
    }

    /**
     * Rise colour for a value of 0 or more, fall colour below 0.
     */
    fun setChangeTextColor(textView: TextView, value: Double) {
        textView.setTextColor(ContextCompat.getColor(textView.context, klineColorRes(value >= 0)))
    }

    fun applyChangeTextColor(context: Context, textView: TextView, value: Double) {
        textView.setTextColor(ContextCompat.getColor(context, klineColorRes(value >= 0)))
    }

    /**
     * Colours by the sign of a number given as text: fall colour when it starts with "-".
     */
    fun setColorByNegativeSign(textView: TextView, value: String?) {
        setChangeTextColor(textView, if (value?.trim()?.startsWith("-") == true) -1.0 else 1.0)
    }

    /**
     * A ratio (0.1344) shown as a signed percent ("+13.44%", "-13.44%") in the rise/fall colour.
     */
    fun setSignedPercentText(textView: TextView, ratio: Double) {
        textView.text = (if (ratio >= 0) "+" else "") + MoneyUtils.splitMoney(ratio * 100) + "%"
        setChangeTextColor(textView, ratio)
    }

    fun setSignedPercentText(textView: TextView, ratio: String?) {
        setSignedPercentText(textView, ratio?.toDoubleOrNull() ?: 0.0)
    }

    /**
     * A ratio shown as a percent without a plus sign ("13.44%", "-13.44%") in the rise/fall colour.
     */
    fun setPercentChange(textView: TextView, ratio: String?) {
        val value = ratio?.toDoubleOrNull() ?: 0.0
        textView.text = MoneyUtils.splitMoney(value * 100) + "%"
        setChangeTextColor(textView, value)
    }

    /**
     * An amount with its sign ("+12.50", "-3.20") in the rise/fall colour.
     */
    fun setSignedUsdtText(context: Context, textView: TextView, amount: Double) {
        textView.text = (if (amount >= 0) "+" else "") + MoneyUtils.splitMoney(amount)
        applyChangeTextColor(context, textView, amount)
    }

    fun setTextColorRes(context: Context, textView: TextView, @ColorRes colorRes: Int) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Removes the delimiter from both ends, e.g. "\"title\"" with "\"" gives "title".
     */
    fun trimDelimiter(text: String, delimiter: String): String {
        var result = text
        if (delimiter.isEmpty()) return result
        while (result.startsWith(delimiter)) result = result.substring(delimiter.length)
        while (result.endsWith(delimiter)) result = result.substring(0, result.length - delimiter.length)
        return result
    }

    fun setLeftDrawable(textView: TextView, drawableRes: Int) {
        val drawables = textView.compoundDrawables
        textView.setCompoundDrawablesWithIntrinsicBounds(
            if (drawableRes == 0) null else ContextCompat.getDrawable(textView.context, drawableRes),
            drawables[1], drawables[2], drawables[3]
        )
    }

    fun setRightDrawable(textView: TextView, drawableRes: Int) {
        val drawables = textView.compoundDrawables
        textView.setCompoundDrawablesWithIntrinsicBounds(
            drawables[0], drawables[1],
            ContextCompat.getDrawable(textView.context, drawableRes), drawables[3]
        )
    }

    /**
     * A resource id of 0 removes the right drawable.
     */
    fun setRightDrawableIfAny(textView: TextView, drawableRes: Int) {
        val drawables = textView.compoundDrawables
        textView.setCompoundDrawablesWithIntrinsicBounds(
            drawables[0], drawables[1],
            if (drawableRes == 0) null else ContextCompat.getDrawable(textView.context, drawableRes),
            drawables[3]
        )
    }
}
