/*
 * Holds one bank card record; only bankNameSelect may be null.
 */
package io.orange.exchange.mvp.entity.response


/**
 * type and isChecked are mutable, and isChecked defaults to false when it is not passed.
 */
data class Bank(
    val bankAccountName: String,
    val bankBranchName: String,
    val bankCardNo: String,
    val bankCityName: String,
    val bankCode: String,
    val bankName: String,
    val bankNameSelect: String?,
    val bankProName: String,
    val id: Int,
    val picture: String,
    val enable: Boolean,
    val userId: Int,
    var type: Int,
    var isChecked: Boolean = false
)
