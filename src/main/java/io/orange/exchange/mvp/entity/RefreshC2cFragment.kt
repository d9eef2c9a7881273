/*
 * Carries one message string; @Keep stops code shrinkers removing or renaming the class.
 */
package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

@Keep
data class RefreshC2cFragment(val message: String)
