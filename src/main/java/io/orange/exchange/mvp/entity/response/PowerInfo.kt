/*
 * Holds one amount as a string; @Keep stops code shrinking from removing or renaming the class.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class PowerInfo(val amount:String)
