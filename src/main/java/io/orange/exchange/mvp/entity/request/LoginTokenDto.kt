package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class LoginTokenDto(
    val accountNumber: String,//账号
    val clientId: String,//手机唯一标识
    val clientSecret: String,//登录密钥
    val loginMode: String,//登录方式
    val password: String,//密码
    val verifyCode: String//手机号验证码
)
