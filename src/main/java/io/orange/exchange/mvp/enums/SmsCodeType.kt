/*
 * Code purposes mapped to strings: register "0", forgot password "1", deal password "2".
 */
package io.orange.exchange.mvp.enums

/**
 * @desc：验证码类型
 */
enum class SmsCodeType(val status:String) {
    TYPE_REGISTER("0"), // 注册
    STATUS_FORGOTPWD("1") //忘记密码
    ,STATUS_SET_DEAL_PWD("2")
}
