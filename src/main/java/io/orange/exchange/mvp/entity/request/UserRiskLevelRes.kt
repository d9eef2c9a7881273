/*
 * Holds a FeeListsVos list, a RiskSymbolInfo and a nullable baseRiskRate that can be reassigned
 * after construction.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class UserRiskLevelRes(
    val list: List<FeeListsVos>,
    val vo: RiskSymbolInfo,
    var baseRiskRate: String?
)
