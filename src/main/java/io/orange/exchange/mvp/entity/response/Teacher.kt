/*
 * Holds one teacher's account, profile and trading figures as a record whose fields all have
 * defaults, so any of them can be left out when it is built. Only followStatus is a var, so the
 * follow state can change on an existing instance. Some figures, such as winRate and maxRetreat,
 * are kept as strings.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class Teacher(
            val accountBizType: Int = 0,
            val accountId: String? = "",
            val accountName: String? = "",
            val accountTransType: Int = 0,
            val additionalCharge: Int = 0,
            val attention: String? = "",
            val avatar: String? = "",
            val earning: Double = 0.0,
            val earningRate: Double = 0.0,
            val email: String? = "",
            val exchangeType: Int = 0,
            var followStatus: Int = 0,
            val mobile: String? = "",
            val netWorth: Double = 0.0,
            val nickname: String? = "",
            val profile: String? = "",
            val status: Int = 0,
            val userId: String? = "",
            val winRate: String? = "",
            val fixedAmount: Int = 0,
            val sentCount: String? = "",
            val studentCount: String? = "",
            val maxRetreat: String? = "",
            val tradeDays: Int = 0,
            val followTotalAmount: Double = 0.0
)
