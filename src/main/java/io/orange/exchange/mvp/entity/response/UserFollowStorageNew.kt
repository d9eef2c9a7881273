/*
 * Immutable position record: amounts are Double, type and leverage are Int, and times, fee,
 * interest and IDs are String; cost and close prices each come as Double and String.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class UserFollowStorageNew(
    public val contractName: String,
    public val positionNumber: Double,
    public val margin: Double,
    public val liquidationPrice: Double,
    public val costPrice: Double,
    public val costPriceStr: String,
    public val pnl: Double,
    public val pnlRatio: Double,
    public val positionType: Int,
    public val leverage: Int,
    public val createTime: String,
    public val fee: String,
    public val interest: String,
    public val updateTime: String,
    public val positionId: String,
    public val isClosePosition: Int,
    public val orderNo: String,
    public val closePrice: Double,
    public val closePriceStr: String,
    public val teacherRebate: String,
    public val teacherName: String,
)
