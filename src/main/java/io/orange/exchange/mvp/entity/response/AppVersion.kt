/*
 * Carries version info, notes, a url and a force flag; @Keep protects it from shrinking.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class AppVersion(
        var force: Int,
        val note: String,
        val newVersion : Long ,
        val url: String,
        val versionString: String
)
