/*
 * Holds the region-open flag and a helper that shows a tips popup saying the region is not open,
 * with a single acknowledge button.
 */
@file:JvmName("OtcTradeActivityKt")

package io.orange.exchange.mvp.ui.otc

import android.content.Context
import io.orange.exchange.R
import io.orange.exchange.module.main.contract.ContractPopupUtils
import io.orange.exchange.mvp.utils.UiUtil

const val REGION_OPEN = true

/**
 * 显示地区未开通弹窗
 */
fun showRegionNotOpenPopup(context: Context) {
    // The popup is built with cancelable set to false, and every other option keeps its default.
    ContractPopupUtils.showConfirmPopupWithDefaults(
        context,
        UiUtil.getCurrentString(R.string.string_tips),
        UiUtil.getCurrentString(R.string.region_not_open),
        UiUtil.getCurrentString(R.string.knowed),
        cancelable = false
    )
}
