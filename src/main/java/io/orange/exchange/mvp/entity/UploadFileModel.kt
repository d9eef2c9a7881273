/*
 * Mutable file record; fileUrl defaults to null, and as a plain class equality is identity.
 */
package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

@Keep
class UploadFileModel (
    var fileName: String,
    var filePath: String,
    var fileUrl: String? = null
)
