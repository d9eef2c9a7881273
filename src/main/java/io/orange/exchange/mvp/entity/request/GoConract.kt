/*
 * Data class with one defaulted string; two default-built instances compare equal.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class GoConract(val a:String="")
