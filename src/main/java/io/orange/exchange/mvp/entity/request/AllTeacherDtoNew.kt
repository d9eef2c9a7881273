package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

/**
 * <pre>
 *     desc   :全部老师
 * </pre>
 */
@Keep
data class AllTeacherDtoNew(
    /**
     * 身份ID
     */
    val customerId: String,
)
