package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/*取走了，保信，主要待审核保信状态和重新申请状态*/
@Keep
data class UploadRes(
        var reason: String?,//拒绝原因
        var underwriterMobile: String?,//核保人联系电话
        var orderNum: String?,//保险订单号
        var fileUrls: MutableList<String>?,//图片路径
        var auditStatus: String?,//审核状态
        var expiredTime: String?,//过期时间
        //未提交：pending  已提交：committed 通过：approved 未通过：rejected
        var status: String?//认证状态
)
