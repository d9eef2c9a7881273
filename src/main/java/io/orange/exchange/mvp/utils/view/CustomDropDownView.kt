/*
 * Lays out a text view and an icon horizontally, configured from XML attributes. The constructor
 * reads the attributes, inflates the layout, sets horizontal orientation and vertical centering,
 * then runs initViews and applyAttributes. initViews finds the children and sets text style, size,
 * color, gravity and width. applyAttributes then sets hint, icon size and margin, icon and text,
 * and relies on initViews having stored the children. The icon's visibility depends both on
 * whether an icon resource is set and on the enabled state.
 */
package io.orange.exchange.mvp.utils.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.orange.exchange.R
import io.orange.exchange.mvp.log.Logger
import io.orange.exchange.mvp.utils.UiUtil

class CustomDropDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var textView: TextView? = null
    private var icon: ImageView? = null
    /**
     * Read from an integer attribute and handed straight to the text view's gravity; defaults to
     * CENTER.
     */
    private var gravity = Gravity.CENTER
    /**
     * true sizes the text view to its content; false sets its width to 0.
     */
    private var matchContent = true
    private var name: String? = null
    /**
     * 0 means no icon; setCdvIcon hides the image view for that value.
     */
    private var iconRes = 0
    private var textSize = 0f
    private var textColor: ColorStateList? = null
    private var iconMarginStart = 0
    private var iconSize = 0
    private var hint: String? = null
    /**
     * Passed to Typeface.defaultFromStyle, where 0 is normal, 1 bold, 2 italic and 3 bold italic.
     */
    private var textStyle = 0

    init {
        // Any exception while reading is logged and the remaining fields keep their initial
        // values, so inflation still happens.
        try {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomDropDownView, defStyleAttr, defStyleAttr
            )
            // attribute indices within R.styleable.CustomDropDownView
            name = a.getString(7)
            iconRes = a.getResourceId(5, 0)
            // Default dimensions are resolved through the application context's resources.
            textSize = a.getDimensionPixelSize(
                0,
                UiUtil.getDimensionPixelOffset2(context, R.dimen.sp_15)
            ).toFloat()
            textColor = a.getColorStateList(2)
            iconMarginStart = a.getDimensionPixelSize(
                9,
                UiUtil.getDimensionPixelOffset2(context, R.dimen.dp_10)
            )
            iconSize = a.getDimensionPixelSize(
                6, UiUtil
                    .getDimensionPixelOffset2(context, R.dimen.dp_18)
            )
            hint = a.getString(4)
            textStyle = a.getInt(1, 0)
            gravity = a.getInt(
                3,
                Gravity.CENTER
            )
            matchContent =
                a.getBoolean(8, true)
            a.recycle()
        } catch (e: Exception) {
            Logger.logThrowable(e)
        }
        inflate(context, R.layout.layout_custom_drop_down, this)
        orientation = HORIZONTAL
        setVerticalGravity(Gravity.CENTER)
        initViews()
        applyAttributes()
    }

    private fun applyAttributes() {
        if (!TextUtils.isEmpty(hint)) {
            textView?.hint = hint
        }
        // Width, height and start margin are written into the icon's existing layout params
        // object; nothing happens if the icon has none.
        val iconLp = icon?.layoutParams
        if (iconLp != null) {
            icon?.layoutParams?.width = iconSize
            icon?.layoutParams?.height = iconSize
            val iconLpLatest = iconLp as LayoutParams
            iconLpLatest.marginStart = iconMarginStart
        }
        setCdvIcon(iconRes)
        setCdvName(name)
    }

    private fun initViews() {
        textView = findViewById(com.mix.app.R.id.tvName)
        textView?.typeface = Typeface.defaultFromStyle(textStyle)
        icon = findViewById(R.id.ivRightIcon)
        textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        val color = textColor
        if (color != null) {
            textView?.setTextColor(color)
        }
        textView?.gravity = gravity
        if (matchContent) {
            textView?.layoutParams?.width = LayoutParams.WRAP_CONTENT
        } else {
            textView?.layoutParams?.width = 0
        }
    }

    /**
     * 获取name
     */
    val text: String
        get() = textView?.text?.toString()?.trim() ?: ""

    /**
     * 0 hides the icon; any other id is loaded and shown.
     */
    fun setCdvIcon(resId: Int) {
        if (resId != 0) {
            icon?.setImageResource(resId)
            icon?.visibility = VISIBLE
        } else {
            icon?.visibility = GONE
        }
    }

    /**
     * null clears the text rather than leaving the old value in place.
     */
    fun setCdvName(name: String?) {
        if (name == null) {
            textView?.text = ""
        } else {
            textView?.text = name
        }
    }

    /**
     * Disabling also hides the icon; enabling makes it visible again.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        icon?.visibility = if (enabled) VISIBLE else GONE
    }

    override fun setSelected(selected: Boolean) {
        icon?.isSelected = isSelected
        textView?.isSelected = isSelected
        super.setSelected(selected)
    }

    /**
     * Same as setCdvName, so null clears the text.
     */
    fun setText(text: String?) {
        setCdvName(text)
    }

    /**
     * Replaces any ColorStateList from XML with a single color.
     */
    fun setTextColor(color: Int) {
        textView?.setTextColor(color)
    }
}
