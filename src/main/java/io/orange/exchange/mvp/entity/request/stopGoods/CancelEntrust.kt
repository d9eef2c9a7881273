/*
 * Serializable request payload whose only field, a string list, defaults to null.
 */
package io.orange.exchange.mvp.entity.request.stopGoods

import androidx.annotation.Keep

@Keep
data class CancelEntrust(
    val list: List<String>? = null,
) : BaseModel()
