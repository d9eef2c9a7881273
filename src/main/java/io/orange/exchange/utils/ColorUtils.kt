/*
 * Chooses k-line color and background resources from a stored preference. When the green-up
 * setting is on, up maps to the rise resources; otherwise the mapping is swapped.
 */
package io.orange.exchange.utils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R

/**
 * kline图标颜色
 *
 * @param up Boolean
 * @return Int
 */
@ColorRes
fun klineColorRes(up: Boolean): Int {
    return if (SmartSpUtil.getKlineColorGreenUp()) {
        if (up) R.color.rise else R.color.fall
    } else {
        if (up) R.color.fall else R.color.rise
    }
}


@DrawableRes
fun klineBackgroundRes(rise: Boolean): Int {
    // Applies the same swap as klineColorRes, here to the green and red background shapes.
    return if (SmartSpUtil.getKlineColorGreenUp()) {
        if (rise) R.drawable.shape_textgreen_new else R.drawable.shape_textred_new
    } else {
        if (rise) R.drawable.shape_textred_new else R.drawable.shape_textgreen_new
    }
}
