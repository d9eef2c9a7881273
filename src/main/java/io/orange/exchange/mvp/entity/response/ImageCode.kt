/*
 * Pairs an image URL with the id that refers to that image.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class ImageCode (
    val url:String,
    val imageId:String
    )
