/*
 * Lists pre-market order statuses, each paired with a string resource for its label, while Gson
 * maps the serialized names onto the constants.
 */
package io.orange.exchange.mvp.entity.newCoin

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName

import io.orange.exchange.R

enum class PreMarketTranOrderStatusType(@StringRes val desId: Int) {
    /**
     * ALL carries no SerializedName, so Gson falls back to its constant name.
     */
    ALL(R.string.all),
    @SerializedName("WAIT")
    WAIT(R.string.wait_transaction),
    @SerializedName("DELIVERY_WAIT")
    DELIVERY_WAIT(R.string.complete_transaction),
    @SerializedName("DELIVERY_FAIL")
    DELIVERY_FAIL(R.string.delivery_fail),
    @SerializedName("CANCEL")
    CANCEL(R.string.project_cancel),
    @SerializedName("DELIVERY_END")
    DELIVERY_END(R.string.delivery_successful),
    @SerializedName("REVOKE")
    REVOKE(R.string.end_cancel)
}
