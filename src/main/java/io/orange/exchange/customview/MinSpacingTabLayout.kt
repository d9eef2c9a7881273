/*
 * A TabLayout that, right after each constructor's super call, uses reflection to set the
 * library's private minimum width for scrollable tabs to 10, so short tabs can sit closer
 * together.
 */
package io.orange.exchange.customview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.google.android.material.tabs.TabLayout

class MinSpacingTabLayout : TabLayout {


    constructor(context: Context) : super(context) {
        forceMinTabWidth()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        forceMinTabWidth()
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        forceMinTabWidth()
    }

    /**
     * If the field is missing or inaccessible, the exception is only printed and the layout keeps
     * its default minimum.
     */
    private fun forceMinTabWidth() {
        try {
            val field = TabLayout::class.java.getDeclaredField("scrollableTabMinWidth")
            field.isAccessible = true
            field.set(this, 10)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
