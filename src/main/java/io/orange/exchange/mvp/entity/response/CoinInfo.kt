/*
 * Holds one coin's deposit and withdrawal settings and chain details, and lets a menu list it
 * under its series; ischecked and type are vars, so they can change on an instance.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import io.orange.exchange.mvp.entity.MenuViewModel

@Keep
data class CoinInfo(
    val symbol: String,
    val allowRecharge: Boolean,
    val allowWithdraw: Boolean,
    val imgUrl: String?,
    val withdrawFee: Double?,
    val withdrawLimit: Double?,
    val rechargeLimit: Double?,
    val confirm: Int, // 链上需要确认块数
    val chainName: String,
    val series: String,
    var ischecked: Boolean = false,
    var type: String?,
) : MenuViewModel() {
    /**
     * Uses series as the menu title, giving an empty string if it is null.
     */
    override fun getTitleValue(): String {
        return series ?: ""
    }
}
