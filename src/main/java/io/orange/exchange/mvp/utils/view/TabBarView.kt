/*
 * Title bar with an optional left button, a title and an optional right button, configured from
 * TabBarView XML attributes. Init first reads the attributes into fields, then inflates the
 * layout, and bindViews pushes those fields into the child views, so that order is required. Each
 * button area hides itself when it has neither an icon nor a label. Clicks on both areas go
 * through OnPreventFastClickListener, and by default the left area finishes the hosting Activity.
 */
package io.orange.exchange.mvp.utils.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import io.orange.exchange.R

class TabBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Memo for findCachedView only; the fixed child references below do not use it.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    private var leftContainer: View? = null
    private var rightContainer: View? = null
    private var leftIcon: ImageView? = null
    private var rightIcon: ImageView? = null
    private var leftText: TextView? = null
    private var rightText: TextView? = null
    private var titleView: TextView? = null

    /**
     * Placeholders that init overwrites with an attribute value or a default before bindViews
     * applies them.
     */
    private var leftTextColor: Int = -1
    private var titleTextColor: Int = -1
    private var rightTextColor: Int = -1

    private var titleTextSize: Int = -1
    private var leftTextSize: Int = -1
    private var rightTextSize: Int = -1

    /**
     * A value of 0 means no icon; a side is hidden only when this is 0 and its label is empty.
     */
    private var leftIconRes: Int = 0
    private var rightIconRes: Int = 0

    private var leftLabel: String? = null
    private var rightLabel: String? = null
    private var titleText: String? = null

    init {
        var dark = false
        try {
            // Attributes are read by position within R.styleable.TabBarView, so indices such as 0
            // and 5 depend on that styleable's declaration order.
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.TabBarView, defStyleAttr, 0)
            leftIconRes =
                ta.getResourceId(0, 0)
            rightIconRes =
                ta.getResourceId(5, 0)

            leftLabel = ta.getString(1)
            rightLabel = ta.getString(6)
            titleText = ta.getString(9)

            dark = ta.getBoolean(4, false)
            // The dark flag only picks the fallback text colour, black normally and white when
            // set; an explicit colour attribute overrides it.
            val defaultColor = if (dark.not()) Color.BLACK else Color.WHITE
            leftTextColor = ta.getColor(2, defaultColor)
            titleTextColor = ta.getColor(10, defaultColor)
            rightTextColor = ta.getColor(7, defaultColor)

            // Sizes are read in pixels and later applied with COMPLEX_UNIT_PX, so they are not
            // scaled a second time.
            titleTextSize = ta.getDimensionPixelSize(
                11,
                context.resources.getDimensionPixelSize(R.dimen.default_title_text_size)
            )
            leftTextSize = ta.getDimensionPixelSize(
                3,
                context.resources.getDimensionPixelSize(R.dimen.default_text_size)
            )
            rightTextSize = ta.getDimensionPixelSize(
                8,
                context.resources.getDimensionPixelSize(R.dimen.default_text_size)
            )
            // If any read above throws, the catch skips recycle, and the fields not yet assigned
            // keep their initial values.
            ta.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Inflation comes after the attributes are read, because bindViews applies the fields just
        // filled.
        inflate(context, R.layout.layout_tabbar_view, this)
        bindViews()
    }

    fun getRightIv() = rightIcon
    fun getTvRight() = rightText
    val tvTitle get() = titleView
    private fun bindViews() {
        leftContainer = findViewById(R.id.llTabBarLeftView)
        rightContainer = findViewById(R.id.llTabBarRightView)
        leftText = findViewById(R.id.tvTabBarLeftText)
        rightText = findViewById(R.id.tvTabBarRightText)
        titleView = findViewById(R.id.tvTabBarTitle)
        leftIcon = findViewById(R.id.ivTabBarLeftIcon)
        rightIcon = findViewById(R.id.ivTabBarRightIcon)

        leftText?.setTextColor(leftTextColor)
        rightText?.setTextColor(rightTextColor)
        titleView?.setTextColor(titleTextColor)

        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        leftText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize.toFloat())
        rightText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize.toFloat())

        setLeftButton(leftIconRes, leftLabel)
        setRightButton(rightIconRes, rightLabel)
        setTitle(titleText)
    }

    /**
     * Example: resId 0 with a null text hides the container, while resId 0 with text "Back" shows
     * the label with no icon image.
     */
    fun setLeftButton(resId: Int, text: String?) {
        if (resId == 0 && TextUtils.isEmpty(text)) {
            leftContainer?.visibility = View.GONE
        } else {
            leftIcon?.setImageResource(resId)
            leftText?.text = text ?: ""
            leftContainer?.visibility = View.VISIBLE
        }
        // This runs on every call, so calling setLeftButton again resets any custom left handler;
        // call setLeftClickListener afterwards. Nothing happens if the context is not an Activity.
        setLeftClickListener {
            (context as? Activity)?.finish()
        }
    }

    /**
     * The first argument is applied as a text size in pixels.
     */
    fun setLeftTextStyle(style: Int, color: Int) {
        leftText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.toFloat())
        leftText?.setTextColor(color)
    }

    /**
     * Unlike the left side, no default click action is attached here.
     */
    fun setRightButton(resId: Int, text: String?) {
        if (resId == 0 && TextUtils.isEmpty(text)) {
            rightContainer?.visibility = View.GONE
        } else {
            rightIcon?.setImageResource(resId)
            rightText?.text = text ?: ""
            rightContainer?.visibility = View.VISIBLE
        }
    }

    fun setRightTextStyle(style: Int, color: Int) {
        rightText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.toFloat())
        rightText?.setTextColor(color)
    }

    /**
     * This replaces any earlier handler and applies the default 300 ms gap between accepted
     * clicks.
     */
    fun setLeftClickListener(onClick: (View) -> Unit) {
        leftContainer?.setOnClickListener(OnPreventFastClickListener({ onClick.invoke(it) }))
    }

    fun setRightClickListener(onClick: (View) -> Unit) {
        rightContainer?.setOnClickListener(OnPreventFastClickListener({ onClick.invoke(it) }))
    }

    fun setTabTitleText(title: String?) {
        setTitle(title)
    }

    /**
     * An empty or null title hides the view instead of showing blank text.
     */
    fun setTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            titleView?.visibility = View.VISIBLE
            titleView?.text = title
        } else {
            titleView?.visibility = View.GONE
        }
    }

    /**
     * 清除View缓存
     */
    fun clearViewCache() {
        // Only drops the cached references; the next findCachedView call searches the hierarchy
        // again.
        viewCache.clear()
    }

    /**
     * 查找View
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }
}
