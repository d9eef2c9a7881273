/*
 * Response with an optional available balance, a cover id and name, and lists of currencies and
 * covers whose entries may be null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Java serialization of this class also needs CurrencyInfo and CoverInfo to be serializable.
 */
@Keep
data class LuckMoneyRes(
    val availableAmount: String?,//	可用余额
    val coverId: String,//	覆盖ID
    val coverName: String,//	覆盖名称
    val currencyList: List<CurrencyInfo?>,
    val coverList: List<CoverInfo?>
):Serializable
