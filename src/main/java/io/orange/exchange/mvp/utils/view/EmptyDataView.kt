/*
 * Builds a vertical placeholder layout from the empty_view resource, with an icon and a text label
 * that callers fill in through setters after construction. The icon and text references are looked
 * up once in init, and each setter does nothing if the layout lacks that id. A separate id-keyed
 * map memoizes findViewById results until it is cleared.
 */
package io.orange.exchange.mvp.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.orange.exchange.R

class EmptyDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Memo used by findCachedView; ids that are not found are never stored, so they are searched
     * again on each call.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    private var iconView: ImageView? = null
    private var textView: TextView? = null

    init {
        // Inflation must come before initViews, because the lookups search the children added
        // here.
        inflate(context, R.layout.empty_view, this)
        orientation = LinearLayout.VERTICAL
        initViews()
    }

    private fun initViews() {
        iconView = findViewById(R.id.ivIcon)
        textView = findViewById(R.id.tvText)
    }

    /**
     * Values are pixels written into the icon's existing layout params; if the icon has no params
     * yet, nothing changes.
     */
    fun setIconSize(width: Int, height: Int) {
        iconView?.layoutParams?.width = width
        iconView?.layoutParams?.height = height
    }

    fun setImage(resId: Int) {
        iconView?.setImageResource(resId)
    }

    fun setText(text: String) {
        textView?.text = text
    }

    /**
     * 清除View缓存
     */
    fun clearViewCache() {
        // Only drops the cached references; the views stay in the layout, and the next lookup
        // searches again.
        viewCache.clear()
    }

    /**
     * 查找View
     */
    fun findCachedView(id:Int): View? = viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }
}
