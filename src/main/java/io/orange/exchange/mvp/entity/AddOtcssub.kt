/*
 * Holds one night-mode flag; @Keep stops shrinkers removing or renaming it.
 */
package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

@Keep
data class AddOtcssub(val isNight: Boolean)
