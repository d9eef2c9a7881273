package io.orange.exchange.customview

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * A navigator title that blends its colour like ColorTransitionPagerTitleView and also grows to
 * full size as its page is entered and shrinks to minScale as it is left.
 */
class ScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    var minScale = 0.75f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        val scale = minScale + (1f - minScale) * enterPercent
        scaleX = scale
        scaleY = scale
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        val scale = 1f + (minScale - 1f) * leavePercent
        scaleX = scale
        scaleY = scale
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextColor(normalColor)
    }
}
