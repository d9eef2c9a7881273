/*
 * Pairs a list of Card entries with a list of Country entries.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class National(
    val cardList: List<Card>,
    val countryList: List<Country>
)
