/*
 * Lists order statuses: each pairs the API key, also set as Gson's SerializedName, with the string
 * resource shown as status text, and ALL has an empty key.
 */
package io.orange.exchange.mvp.entity.request.stopGoods

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import io.orange.exchange.R

@Keep
enum class SpotGoodsOrderStatusType(val key: String, val value: Int) {
    // 全部成交
    @SerializedName("COMPLETE_DEAL")
    COMPLETE_TRANSACTION("COMPLETE_DEAL", R.string.complete_transaction),

    // 部分成交
    @SerializedName("PARTIAL_DEAL")
    PARTIAL_TRANSACTION("PARTIAL_DEAL", R.string.partial_transaction),

    // 撤销成功
    @SerializedName("USER_CANCEL_SUCCESS")
    REVOKED_SUCCESSFULLY("USER_CANCEL_SUCCESS", R.string.revoked_successfully),

    // 全部
    @SerializedName("")
    ALL("", R.string.all)
}
