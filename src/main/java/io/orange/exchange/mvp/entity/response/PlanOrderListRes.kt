/*
 * One plan order entry with remark, order time and teacher name, all nullable and reassignable.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class PlanOrderListRes(
    var remark:String?,
    var orderTime:String?,
    var teacherName:String?
)
