/*
 * Immutable data class pairing one boolean flag with four non-null strings, kept by @Keep.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class SendCardToFriend(
    val isSendTofriend: Boolean,
    val cardId: String,
    val cardname: String,
    val cardUrl: String,
    val content: String
)
