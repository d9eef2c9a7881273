package io.orange.exchange.mvp.entity.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * des 用户权限
 */
@Keep
@Parcelize
data class UserAuthority(
    val isNode: Boolean? = false, //节点权限
    var isTeacher:Boolean? = false, //带单员
    var isCfdFollowTeacher:Boolean? = false, //合约跟单带单员
    var isAcceptance:Boolean? = false,//模拟轻合约跟单带单员验收通过
    var analogAuth:Boolean?//模拟开关是否可见
): Parcelable
