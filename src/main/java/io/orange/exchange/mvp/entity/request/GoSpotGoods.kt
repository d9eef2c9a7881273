/*
 * Holds an optional action string with a default, so it can be built without arguments.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class GoSpotGoods(val action:String="")
