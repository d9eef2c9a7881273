/*
 * Holds an invite link and domain, both nullable, with a non-null list of Poster items.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import com.jalnedor.common.data.bean.response.Poster

@Keep
data class InventPoster(
    val inviteLink:String?,
    val effectDomain: String?,
    val posters: ArrayList<Poster>
)
