/*
 * Request data for a new-coin subscription, in which every field is optional and defaults to null.
 */
package io.orange.exchange.mvp.entity.newCoin

import androidx.annotation.Keep

@Keep
data class NewCoinApplyModel(
    val codeNum: String? = null,
    val amount: String? = null,
    val verifyCode: String? = null,
    val payPassword: String? = null,
) {
}
