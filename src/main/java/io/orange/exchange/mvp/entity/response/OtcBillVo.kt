package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 * OTC账单请求
 */
@Keep
data class OtcBillVo(
     val logType: String?,
     val pageNumber: String?,
     val pageSize: String
 )
