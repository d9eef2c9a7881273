package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import io.orange.exchange.utils.AESUtils

@Keep
data class CertifySign(
    val openApiNonce:String,
    val openApiSign:String,
    val orderNo:String,
    val userId:String,
    val faceId:String,
    val idNo:String,
    val name:String,
    val appId:String,
    val license:String,
){
    // appId and license arrive encrypted; these give the decrypted values or "" on failure
    val appIdEx
        get() = AESUtils.decrypt(appId, "AES_KEY_PLACEHOLDER")?:""

    /**
     * Decrypts again on every read; nothing is cached, so repeated access repeats the work.
     */
    val licenseEx
        get() = AESUtils.decrypt(license, "AES_KEY_PLACEHOLDER")?:""
}
