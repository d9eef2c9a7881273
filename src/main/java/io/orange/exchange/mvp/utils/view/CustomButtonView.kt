/*
 * Builds a button-like RelativeLayout from an inflated layout holding an icon and a text view. The
 * constructor first reads styled XML attributes into fields, then inflates the layout, then
 * applyAttributes pushes those fields onto the child views. Inflation must come before that step
 * because applyAttributes looks the children up by id. The setters can be called later to change
 * icon, text and color, and the selected state is forwarded from the container to both children.
 */
package io.orange.exchange.mvp.utils.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import io.orange.exchange.R
import io.orange.exchange.mvp.log.Logger

class CustomButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var icon: ImageView? = null
    var tvText: TextView? = null
        private set
    /**
     * -1 means no icon; setIcon hides the image view for that value.
     */
    private var iconRes = -1
    private var textColor: ColorStateList? = null
    /**
     * Pixel size; falls back to the sp_15 dimension when the attribute is unset, but stays 0 if
     * reading the attributes throws.
     */
    private var textSize = 0
    private var content: String? = null
    /**
     * Applied only when above 0, so 0 keeps the layout's own margin.
     */
    private var topMargin = 0
    private var iconWidth = 0
    private var iconHeight = 0
    private var boldText = false
    private var selected = false

    init {
        // If anything here throws, the exception is logged and the remaining fields keep their
        // initial values, so the view still inflates.
        try {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomButtonView, defStyleAttr, 0
            )
            // attribute indices within R.styleable.CustomButtonView
            iconRes = a.getResourceId(5, -1)
            textColor = a.getColorStateList(1)
            textSize = a.getDimensionPixelSize(
                0,
                context.resources.getDimensionPixelSize(R.dimen.sp_15)
            )
            content = a.getString(2)
            topMargin = a.getDimensionPixelOffset(3, 0)
            iconWidth = a.getDimensionPixelOffset(
                7,
                context.resources.getDimensionPixelSize(R.dimen.dp_24)
            )
            iconHeight = a.getDimensionPixelOffset(
                6,
                context.resources.getDimensionPixelSize(R.dimen.dp_24)
            )
            boldText = a.getBoolean(4, false)
            selected = a.getBoolean(8, false)
            a.recycle()
        } catch (e: Exception) {
            Logger.logThrowable(e)
        }
        inflate(context, R.layout.layout_custom_button_view, this)
        applyAttributes()
    }

    private fun applyAttributes() {
        icon = findViewById(R.id.ivIcon)
        tvText = findViewById(R.id.tvText)
        tvText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        if (boldText) {
            tvText?.setTypeface(null, Typeface.BOLD)
        }
        val color = textColor
        if (color != null) {
            tvText?.setTextColor(color)
        } else {
            // Without a textColor attribute the text gets the single enable_text color, with no
            // per-state variants such as a ColorStateList would give.
            tvText?.setTextColor(resources.getColor(R.color.enable_text))
        }
        // The icon's layout params are cast to RelativeLayout.LayoutParams, changed in place, then
        // set back so the new width and height take effect.
        val iconLp = icon?.layoutParams as LayoutParams
        iconLp.width = iconWidth
        iconLp.height = iconHeight
        icon?.setLayoutParams(iconLp)
        if (topMargin > 0) {
            val tvLp = tvText?.layoutParams as LayoutParams
            tvLp.topMargin = topMargin
            tvText?.setLayoutParams(tvLp)
        }
        // These setters run last, so the values read from XML follow the same visibility rules as
        // later calls.
        setIcon(iconRes)
        setContent(content)
        setCbvSelected(selected)
    }

    /**
     * Only calls setSelected, so selection also reaches the icon and text.
     */
    fun setCbvSelected(selected: Boolean) {
        setSelected(selected)
    }

    /**
     * Null or empty text sets the text view to GONE, so it takes no space.
     */
    fun setContent(str: String?) {
        if (!TextUtils.isEmpty(str)) {
            tvText?.text = str
            tvText?.setVisibility(VISIBLE)
        } else {
            tvText?.setVisibility(GONE)
        }
    }

    fun setContentTextColor(color: Int) {
        tvText?.setTextColor(color)
    }

    /**
     * -1 hides the icon; any other value is loaded and shown.
     */
    fun setIcon(resId: Int) {
        if (resId != -1) {
            icon?.setImageResource(resId)
            icon?.setVisibility(VISIBLE)
        } else {
            icon?.setVisibility(GONE)
        }
    }

    /**
     * Forwards the selected state to icon and text so state-list drawables and colors on them
     * switch together with the container.
     */
    override fun setSelected(select: Boolean) {
        super.setSelected(select)
        icon?.setSelected(select)
        tvText?.setSelected(select)
    }
}
