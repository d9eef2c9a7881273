/*
 * Holds seven nullable, mutable strings, setting values beside matching user values for rates and
 * orders.
 */
package io.orange.exchange.mvp.entity.response

data class BecomeTeacherDto(
    var settingDay: String?,
    var settingIncomeRate: String?,
    var settingUnwindOrders: String?,
    var settingWinRate: String?,
    var userIncomeRate: String?,
    var userUnwindOrders: String?,
    var userWinRate: String?
)
