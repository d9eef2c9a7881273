/*
 * Holds the six fields of one registration as an immutable value. @Keep stops code shrinking from
 * removing or renaming the class and its members.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class FollowRegisterDto(
    /**
     *  是否接受协议
     */
    val acceptAgreement: Int,
    /**
     *  推广ID
     */
    val inviteCode: String,
    /**
     *  手机号
     */
    val mobile: String,
    /**
     *  登录密码
     */
    val password: String,
    /**
     *   用户类型
     */
    val userType: String,
    /**
     *  验证码
     */
    val verifyCode: String
)
