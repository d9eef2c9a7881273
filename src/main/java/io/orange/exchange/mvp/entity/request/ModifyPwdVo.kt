/*
 * Carries the new, repeated new and old password strings, all non-null.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class ModifyPwdVo(
    val newPassword: String,//新密码
    val reNewPassword: String,//重复新密码
    val oldPassword: String//旧密码
)
