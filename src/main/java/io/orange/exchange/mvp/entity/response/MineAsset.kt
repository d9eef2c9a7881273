/*
 * Asset model with amounts as nullable strings; isHide and type stay mutable after construction.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class MineAsset(
    val cnyPrice:String?,
    val totalAmount:String?,
    val ableAmount:String?,
    val freezeAmount:String?,
    var isHide:Boolean,
    var type:Int
)
