/*
 * Provides InputFilter objects that accept a typed or pasted chunk only when all of it is made of
 * the allowed characters. A valid chunk is returned unchanged; otherwise an empty string is
 * returned, so the chunk is dropped.
 */
package io.orange.exchange.mvp.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

val emailCharFilter = object : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // The whole source is tested, not just start..end, so pasting "ab-c" drops all four
        // characters rather than only "-".
        val matcher: Pattern = Pattern.compile("[0-9a-zA-Z@.]+")
        val matche = matcher.matcher(source.toString()).matches()
        return if (matche) {
            source!!
        } else {
            ""
        }
    }
}

val alphanumericFilter = object : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val matcher: Pattern = Pattern.compile("[0-9a-zA-Z]+")
        val matche = matcher.matcher(source.toString()).matches()
        return if (matche) {
            source!!
        } else {
            ""
        }
    }
}

val digitsFilter = object : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // A deletion passes an empty source, which fails the + pattern, but returning an empty
        // string still lets the deletion through.
        val matcher: Pattern = Pattern.compile("[0-9]+")
        val matche = matcher.matcher(source.toString()).matches()
        return if (matche) {
            source!!
        } else {
            ""
        }
    }
}


val digitsAndDotFilter = object : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // Dots are not counted, so "1.2.3" is accepted; only the characters are checked.
        val matcher: Pattern = Pattern.compile("[0-9.]+")
        val matche = matcher.matcher(source.toString()).matches()
        return if (matche) {
            source!!
        } else {
            ""
        }
    }
}
