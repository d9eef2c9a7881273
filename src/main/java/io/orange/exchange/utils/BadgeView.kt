package io.orange.exchange.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * A small count/dot badge: white text on a red shape. Sizes are in dp, text size in sp (0 hides
 * the text, for a dot). Shapes: 1 oval, 2 rounded rectangle, 3 rectangle, 4 tag (rounded except
 * the bottom-left corner), 5 rounded rectangle with a white border. Built fluently as BadgeFactory
 * does; the gravity places it inside a FrameLayout parent.
 */
class BadgeView(context: Context) : AppCompatTextView(context) {
    private var badgeWidth = FrameLayout.LayoutParams.WRAP_CONTENT
    private var badgeHeight = FrameLayout.LayoutParams.WRAP_CONTENT
    private var badgeGravity = Gravity.TOP or Gravity.END

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        includeFontPadding = false
        setShape(1)
        applyLayout()
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private fun applyLayout() {
        layoutParams = FrameLayout.LayoutParams(badgeWidth, badgeHeight, badgeGravity)
    }

    fun setWidthAndHeight(widthDp: Int, heightDp: Int): BadgeView {
        badgeWidth = dp(widthDp)
        badgeHeight = dp(heightDp)
        applyLayout()
        return this
    }

    fun setTextSize(sizeSp: Int): BadgeView {
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
        if (sizeSp <= 0) text = ""
        return this
    }

    fun setBadgeGravity(gravity: Int): BadgeView {
        badgeGravity = gravity
        applyLayout()
        return this
    }

    fun setShape(shape: Int): BadgeView {
        val radius = dp(10).toFloat()
        val drawable = GradientDrawable()
        drawable.setColor(Color.RED)
        when (shape) {
            1 -> drawable.shape = GradientDrawable.OVAL
            3 -> drawable.cornerRadius = 0f
            4 -> drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, 0f, 0f)
            5 -> {
                drawable.cornerRadius = radius
                drawable.setStroke(dp(1), Color.WHITE)
            }
            else -> drawable.cornerRadius = radius
        }
        background = drawable
        return this
    }
}
