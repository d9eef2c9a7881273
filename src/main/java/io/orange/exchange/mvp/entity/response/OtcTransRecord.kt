package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 * One row of the OTC account's transfer log (MineApi.getOtcTransferLog); TransRecordActivity copies it
 * into a TransRecord: time -> createTime, amount -> operateAmount, type -> logType.
 */
@Keep
data class OtcTransRecord(
    val time: String,
    val symbol: String?,
    val amount: String?,
    val type: String?,
    val status: String?
)
