/*
 * Holds launchpad totals as nullable strings and turns them into display text. The two count
 * getters turn null into an empty string. The amount getter hands the raw value to MoneyUtils
 * instead.
 */
package io.orange.exchange.mvp.entity.newCoin

import androidx.annotation.Keep
import com.jalnedor.common.utils.MoneyUtils

/**
 *   totalNumberOfSubscribers(string, optional): 认购总数 ,
 *   totalSubscriptionAmount(string, optional): 认购总金额 ,
 *   numberOfItems(string, optional): 项目总数
 * */
@Keep
class LaunchpadStatisticsModel(
    val totalNumberOfSubscribers: String? = null,
    val totalSubscriptionAmount: String? = null,
    val numberOfItems: String? = null
) {

    fun getCurrentNumValue(): String {
        return totalNumberOfSubscribers ?: ""
    }

    fun getProjectCountValue(): String {
        return numberOfItems ?: ""
    }

    fun getTotalAmountValue(): String {
        // Unlike the two getters above, this one has no fallback here, so a null amount is passed
        // straight to MoneyUtils.
        return MoneyUtils.splitMoneyStripTrailingZeros(totalSubscriptionAmount)
    }
}
