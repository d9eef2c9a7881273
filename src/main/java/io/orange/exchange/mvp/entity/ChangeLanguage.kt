package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

/**
 * @Description: change language message
 */
@Keep
data class ChangeLanguage(val message:String)
