/*
 * Holds one keyed parameter, where a null value or visibility means that control is absent; text
 * passes through valueEx, which shows zero as blank, and setValueEx.
 */
package com.github.norvero

import androidx.annotation.Keep

@Keep
data class ParamItem(
    val key: String,
    var value: Int? = null,
    val min: Int? = null,
    val max: Int? = null,
    var visible: Boolean? = null,
    var width: Int? = null,
    var color: Int? = null,
) {
    val inputable: Boolean get() = value != null
    val checkable: Boolean get() = visible != null

    val valueEx: String
        get() =
            value?.let {
                if (it == 0) null else it
            }?.toString() ?: ""

    fun setValueEx(v: String) {
        // Text that doesn't parse becomes 0, and numbers are clamped, e.g. "1500" with no max
        // gives 999.
        value = v.toIntOrNull()?.coerceIn(min ?: 0, max ?: 999) ?: 0
    }
}
