/*
 * Pairs a nullable c2cStatus string with a non-null list of KycInfo entries.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class KycAllInfo constructor(
    val c2cStatus: String?,
    val list: ArrayList<KycInfo>
)
