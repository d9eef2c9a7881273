/*
 * Wraps one non-null versionInfo string; @Keep stops build shrinking from removing or renaming it.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class VersionInfo(
    val versionInfo: String
)
