/*
 * Draws a divider below each item of a vertical list, or to the right of each item of a horizontal
 * one, using the theme's listDivider unless setDrawable replaces it. getItemOffsets reserves the
 * drawable's intrinsic height (or width) at the item's bottom (or right) edge, and onDraw paints
 * the drawable into that strip. Both ask hasDivider, so space and painting always agree. With
 * showLastDivider false, the last adapter item and any view without an adapter position get
 * neither.
 */
package io.orange.exchange.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider between the items of a linear list, like androidx DividerItemDecoration, except that
 * the divider after the last item is drawn only when showLastDivider is true.
 */
class MyDividerItemDecoration(
    context: Context,
    private val orientation: Int,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null
    /**
     * Reused for every child in onDraw, so drawing a frame allocates no Rect.
     */
    private val bounds = Rect()

    init {
        // The theme may define no listDivider; divider is then null, and nothing is drawn or
        // reserved until setDrawable gives one.
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        divider = a.getDrawable(0)
        a.recycle()
    }

    /**
     * A null drawable keeps the current one.
     */
    fun setDrawable(drawable: Drawable?) {
        if (drawable != null) divider = drawable
    }

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        if (showLastDivider) return true
        // Example with 5 items: positions 0 to 3 get a divider and position 4 does not. A view
        // with NO_POSITION gets none, and so does every view when there is no adapter, because
        // count is then 0.
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && position < count - 1
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        if (parent.layoutManager == null) return
        c.save()
        if (orientation == RecyclerView.VERTICAL) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (!hasDivider(parent, child)) continue
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // The decorated bounds include the strip reserved by getItemOffsets, so the
                // divider ends at the item's bottom edge. For example, with bottom 100 and
                // intrinsic height 2, it covers 98 to 100. Adding translationY keeps the divider
                // with the item while the item is animated.
                val bottom = bounds.bottom + Math.round(child.translationY)
                drawable.setBounds(left, bottom - drawable.intrinsicHeight, right, bottom)
                drawable.draw(c)
            }
        } else {
            val top = parent.paddingTop
            val bottom = parent.height - parent.paddingBottom
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (!hasDivider(parent, child)) continue
                parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
                val right = bounds.right + Math.round(child.translationX)
                drawable.setBounds(right - drawable.intrinsicWidth, top, right, bottom)
                drawable.draw(c)
            }
        }
        c.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider
        if (drawable == null || !hasDivider(parent, view)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, drawable.intrinsicHeight)
        } else {
            outRect.set(0, 0, drawable.intrinsicWidth, 0)
        }
    }
}
