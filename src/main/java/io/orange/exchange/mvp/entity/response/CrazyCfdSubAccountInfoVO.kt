package io.orange.exchange.mvp.entity.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * @Description:     疯狂CFD子账户信息实体
 */
@Keep
@Parcelize
data class CrazyCfdSubAccountInfoVO(
    val availableAmount: String,
    val frozenAmount: String,
    val hasInit: Boolean,
    val totalAmount: String
) : Parcelable
