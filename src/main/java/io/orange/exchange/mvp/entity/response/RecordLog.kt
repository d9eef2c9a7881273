/*
 * A list row for a sectioned adapter. It is either a section header carrying a title string or a
 * content row wrapping a string, plus record fields.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.SectionEntity

@Keep
class RecordLog : SectionEntity<String> {
    var id = 0
        private set
    var amount = 0.0
    val type: Int? = 0
    var symbol: String? = null
        private set
    var imageUrl: String? = null
        private set
    val createTime = ""
    var state: String? = null
        private set

    /**
     * Passing isHeader as true makes this row a section header; the single-string constructor
     * builds a content row.
     */
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)
    constructor(t: String) : super(t)
}
