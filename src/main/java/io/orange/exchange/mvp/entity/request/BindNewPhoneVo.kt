package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

/**
 * <pre>
 *     desc   : 替换账号/手机号
 * </pre>
 */
@Keep
data class BindNewPhoneVo(
    /**
     * 新邮箱/手机号
     */
    val newAccount: String,
    val type: String,
    /**
     * 校验值
     */
    val sign: String,
    /**
     * 新验证码
     */
    val newVerifyCode: String,
    val areaCode: String,
)
