/*
 * Immutable set of account-binding values; only areaCode may be null, so every other field must be
 * supplied.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class BindingAccountReqVO(
    /**
     * 邮箱/手机号
     */
    val account: String,
    /**
     * 国家号码
     */
    val areaCode: String?,
    /**
     * 邮箱效验码
     */
    val emailVerifyCode: String,
    /**
     *手机效验码
     */
    val mobileVerifyCode: String,
    val type: String,
)
