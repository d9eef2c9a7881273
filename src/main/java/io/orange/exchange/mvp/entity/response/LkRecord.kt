/*
 * Groups the LkRecordItem entries with an icon and a nickName.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class LkRecord(
    val icon: String,
    val list: List<LkRecordItem>,
    val nickName: String
)
