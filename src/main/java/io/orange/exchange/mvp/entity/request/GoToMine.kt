/*
 * Request body with a single String field, kept intact by @Keep through code shrinking.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class GoToMine(

    val a:String
)
