/*
 * Wraps a single video file path, which stays reassignable after the object is built.
 */
package io.orange.exchange.mvp.entity.kyc

import androidx.annotation.Keep

@Keep
class SaveKycVideoFileModel(fileUrl: String) {
    /**
     * 视频文件路径
     */
    var fileUrl: String

    init {
        this.fileUrl = fileUrl
    }
}
