/*
 * Holds a record response whose JSON "data" array fills dataList, alongside message, state and
 * precision.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class CoinRecord(
    @SerializedName("data")
    val dataList: ArrayList<RecordData>,
    val message: String,
    val precision: Int,
    val state: Int,
)
