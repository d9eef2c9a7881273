/*
 * Holds a banner image URI with its page title and URL.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 * Only htmlUrl can change after construction.
 */
@Keep
data class BannerImg(
    val htmlTitle: String,
    var htmlUrl: String,
    val imageUri: String
)
