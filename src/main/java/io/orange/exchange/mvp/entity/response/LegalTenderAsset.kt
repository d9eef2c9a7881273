/*
 * Parcelable snapshot of a user's legal-tender balance in one currency, with amounts held as
 * Double.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class LegalTenderAsset(
    /**
     * 可用资产
     */
    val availableAmount: Double,

    /**
     * 总资产
     */
    val totalAsset: Double,

    val createTime: Long,

    /**
     * 币种
     */
    val currencyId: Int,

    /**
     * 用户id
     */
    val customerId: Int,

    val depositAmount: Double,

    /**
     * 是否启用
     */
    val enable: Boolean,

    val id: Int,

    /**
     * 版本
     */
    val version: Int,
) : Parcelable
