package io.orange.exchange.utils

import io.orange.exchange.mvp.utils.UiUtil

/**
 * Texts for the gesture-lock prompts.
 */
object WonderfulToastUtils {
    /**
     * The string resource in the current language (the top activity's resources when there is one).
     */
    fun getResText(resId: Int): String = UiUtil.getCurrentString(resId)
}
