/*
 * Immutable value holding from and limit integers plus a customer id string.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class TeacherStorageRecordDto(
    val from: Int,
    val limit: Int,
    val customerId: String
)
