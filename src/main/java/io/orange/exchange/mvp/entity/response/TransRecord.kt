/*
 * Holds one transaction-log row for a sectioned list, where each instance is either a header with
 * a label or an item built from a string.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.SectionEntity

@Keep
class TransRecord : SectionEntity<String> {
    var logType: String? = null
    var operateAmount: String? = null
    var type: String? = null
    var symbol: String? = null
    var status: String? = null
    /**
     * Unlike the other fields it defaults to an empty string, so it is never null.
     */
    var createTime: String = ""

    constructor(isHeader: Boolean, header: String) : super(isHeader, header)

    constructor(t: String) : super(t)

}
