/*
 * Helpers for arithmetic and formatting on numbers given as strings. Each one first checks its
 * input with RegexMatcher.isFloatNumber. When a check fails, it returns "0", "0%", 0.0 or false,
 * or skips or feeds "0" to its callback, rather than parsing. Exact BigDecimal results come back
 * as plain strings without trailing zeros.
 */
package io.orange.exchange.utils

import com.jalnedor.common.utils.MoneyUtils

import io.orange.exchange.mvp.utils.RegexMatcher

import java.math.BigDecimal
import java.math.RoundingMode

fun addStrings(a: String?, b: String?): String {
    if (RegexMatcher.isFloatNumber(a) && RegexMatcher.isFloatNumber(b)) {
        // Example: "1.50" plus "2.5" is 4.00, returned as "4".
        return BigDecimal(a!!)
            .add(BigDecimal(b!!))
            .stripTrailingZeros()
            .toPlainString()
    }
    return "0"
}

fun useDecimalOf(input: Double?, block: (BigDecimal) -> Unit) {
    // A null Double becomes the text "null" before the check.
    useDecimal(input.toString(), block)
}

fun useDecimal(input: String?, block: (BigDecimal) -> Unit) {
    if (input != null && RegexMatcher.isFloatNumber(input)) {
        block(BigDecimal(input))
    }
}


fun toDoubleOrZero(input: String?): Double {
    return if (RegexMatcher.isFloatNumber(input)) input!!.toDouble() else 0.0
}

fun formatPercent(input: String?): String {
    return if (RegexMatcher.isFloatNumber(input)) {
        // Example: "0.12345" times 100 is 12.345, which is cut to 12.34 and returned as "12.34%".
        BigDecimal(input!!)
            .multiply(BigDecimal("100"))
            .formatScaled(2) + "%"
    } else {
        "0%"
    }
}

fun divideScaled(a: String?, b: String?, scale: Int): String {
    if (RegexMatcher.isFloatNumber(a) && RegexMatcher.isFloatNumber(b)) {
        // Truncates at scale digits: "10" divided by "3" at scale 2 gives "3.33". A zero divisor
        // makes BigDecimal throw ArithmeticException.
        return BigDecimal(a!!)
            .divide(BigDecimal(b!!), scale, RoundingMode.DOWN)
            .stripTrailingZeros()
            .toPlainString()
    }
    return "0"
}

fun BigDecimal.formatScaled(scale: Int): String {
    // RoundingMode.DOWN cuts extra digits, so 1.999 at scale 2 becomes 1.99, not 2.00.
    return this.setScale(scale, RoundingMode.DOWN)
        .stripTrailingZeros()
        .toPlainString()
}

fun isGreaterOrEqual(a: String?, b: String?): Boolean {
    return if (RegexMatcher.isFloatNumber(a) && RegexMatcher.isFloatNumber(b)) {
        // Compares as doubles, so decimals beyond double precision are compared after rounding.
        a!!.toDouble() >= b!!.toDouble()
    } else {
        false
    }
}

fun multiplyStrings(a: String?, b: String?): String {
    if (RegexMatcher.isFloatNumber(a) && RegexMatcher.isFloatNumber(b)) {
        return BigDecimal(a!!)
            .multiply(BigDecimal(b!!))
            .stripTrailingZeros()
            .toPlainString()
    }
    return "0"
}

fun formatSplitMoney(input: String?, block: (String) -> Unit) {
    if (input != null && RegexMatcher.isFloatNumber(input)) {
        block(MoneyUtils.splitMoney(input.toDouble()))
    } else {
        block("0")
    }
}
