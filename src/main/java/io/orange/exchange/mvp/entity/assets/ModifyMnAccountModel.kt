/*
 * Carries an amount, base symbol and type, all as strings.
 */
package io.orange.exchange.mvp.entity.assets

import androidx.annotation.Keep

@Keep
data class ModifyMnAccountModel(val amount: String, val symbolBase: String, val type: String)
