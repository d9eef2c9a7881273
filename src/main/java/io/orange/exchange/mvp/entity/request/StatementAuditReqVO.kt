/*
 * Mutable holder of three strings; only orderNo accepts null, and equality is by identity.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
class StatementAuditReqVO(
    var auditReason: String,
    var auditStatus: String,
    var orderNo: String?
)
