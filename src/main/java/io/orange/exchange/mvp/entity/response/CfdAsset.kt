/*
 * Groups asset and profit figures, kept as strings, with an integer customer id; Parcelize
 * generates the Parcelable implementation so instances can travel in Intents or Bundles.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CfdAsset(
        val availableAmount: String,
        val cfdNodeRole: String,
        val customerId: Int,
        val depositAmount: String,
        val profitAndLoss: String,
        val rewardUrl: String,
        val risk: String,
        val subAccountAmount: String,
        val symbol: String,
        val totalAsset: String,
        val unwindProfitAndLoss: String,
        val unwindSequence: String
) : Parcelable
