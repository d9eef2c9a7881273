/*
 * Holds identity and signed order fields from a response; appId and license arrive AES-encrypted
 * and are read through getters that decrypt them with a fixed key.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import io.orange.exchange.utils.AESUtils

@Keep
data class IdCardInfo(
    val name: String,
    val idNo: String,
    val userId: String,
    val faceId: String,
    val openApiNonce: String,
    val openApiSign: String,
    val orderNo: String,
    val appId: String,
    val license: String
){
    /**
     * A null result from AESUtils.decrypt becomes an empty string, so callers never receive null.
     */
    fun getAppIdEx():String{
        return AESUtils.decrypt(appId, "<AES_KEY_PLACEHOLDER>") ?: ""
    }

    fun getLicenseEx():String{
        return AESUtils.decrypt(license, "<AES_KEY_PLACEHOLDER>") ?: ""
    }
}
