/*
 * Groups RecordLog entries under one groupTime label; @Keep preserves it through code shrinking.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class RecordData(val groupTime: String,
                      val recordLog: ArrayList<RecordLog>)
