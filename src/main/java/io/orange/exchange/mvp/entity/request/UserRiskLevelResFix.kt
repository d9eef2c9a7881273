/*
 * Holds only a FeeListsVos list, without the vo and baseRiskRate fields that UserRiskLevelRes has.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class UserRiskLevelResFix(
    val list: List<FeeListsVos>,
)
