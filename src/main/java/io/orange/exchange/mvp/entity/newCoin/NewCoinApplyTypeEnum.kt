/*
 * Maps the ICO and IDO values to enum constants through Gson, and gives each constant a string
 * resource id for its label.
 */
package io.orange.exchange.mvp.entity.newCoin

import com.google.gson.annotations.SerializedName
import io.orange.exchange.R

enum class NewCoinApplyTypeEnum(val des: Int) {
    /**
     * ico
     */
    @SerializedName("ICO")
    ICO(R.string.ico_apply),

    /**
     * ido
     */
    @SerializedName("IDO")
    IDO(R.string.ido_apply),


}
