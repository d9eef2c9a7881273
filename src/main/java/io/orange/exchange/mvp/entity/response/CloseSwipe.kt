/*
 * Wraps one mutable String in a data class that @Keep shields from shrinking.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class CloseSwipe constructor(
    var a: String
)
