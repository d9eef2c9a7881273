/*
 * Request holder with one mutable string property, kept from shrinking by @Keep.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
class PublishAdVo1(
    var a: String,
)
