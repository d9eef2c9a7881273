/*
 * Holds pnl, fee and amount as mutable, nullable strings, not numbers.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class FixUnwindRes(var pnl:String?, var fee:String?, var amount:String?) {

}
