/*
 * A key/value pair of non-null strings with data-class equality and copy.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class Card(
    val key:String,
    val value:String,
)
