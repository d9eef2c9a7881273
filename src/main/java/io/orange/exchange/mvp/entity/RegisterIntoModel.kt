/*
 * Serializable registration input; RegisterIntoModel() gives PHONE with null areaCode and account.
 */
package io.orange.exchange.mvp.entity

import java.io.Serializable

data class RegisterIntoModel(
    val type:RegisterAccountEnum = RegisterAccountEnum.PHONE,
    val areaCode:String? = null,
    val account:String? = null
):Serializable{


}
