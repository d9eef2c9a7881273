/*
 * Holds a start/end time range as text, as dates and as long values.
 */
package io.orange.exchange.mvp.dialog

import java.util.Date

data class Time constructor(
    var start: String = "",
    var end: String = "",
    var startDate: Date? = null,
    var endDate: Date? = null,
    var startDateToLong: Long? = null,
    var endDateToLong: Long? = null,
)
