/*
 * Holds one entry's icon string and nickname, both nullable.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class CurrentFollowersTeacher(
    val icon: String?,
    val nickName: String?
)
