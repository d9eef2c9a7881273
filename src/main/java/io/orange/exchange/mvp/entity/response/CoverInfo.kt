/*
 * Java-serializable cover entry whose mineContents, nickName and icon stay mutable after
 * construction.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only coverPicture, nickName and icon accept null.
 */
@Keep
data class CoverInfo(
    val id: String,
    val coverName: String,
    val coverPicture:String?,
    val enable: Boolean,
    val language: String,
    val sort: String,
    val hfiveBackground: String,
    var mineContents: String,
    var nickName: String?,
    var icon: String?
) : Serializable
