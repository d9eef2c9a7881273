/*
 * Carries an application's state and remark; only becomeTeacherDto may be omitted.
 */
package io.orange.exchange.mvp.entity.response

data class TeacherApplyInfo(
    var becomeTeacherDto: BecomeTeacherDto? = null,
    var becomeTeacherState: String?,
    var becomeTeacherStateStr: String?,
    var failRemake: String?
)
