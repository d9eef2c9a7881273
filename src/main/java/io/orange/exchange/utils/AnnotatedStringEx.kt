/*
 * Turns markup of the form [label](#tag#) into an AnnotatedString in which each label is colored
 * and carries a string annotation named by its tag. highlight wraps every occurrence of a keyword
 * in that markup, with the tag highlight, and then runs the same parser.
 */
package io.orange.exchange.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import io.orange.exchange.theme.PaletteDefault

fun String.highlight(keyword: String, color: Color = Color.Red): AnnotatedString {
    return replace(keyword, "[$keyword](#highlight#)").parseLinks(color)
}

fun AnnotatedString?.orEmpty(): AnnotatedString {
    return this ?: AnnotatedString("")
}

/**
 * This is a getter, so each access builds a new Regex. Group 1 is the bracketed label and group 2
 * is the tag, matched lazily up to the first #).
 */
private val linkRegex get() = "\\[([^\\]]+)\\]\\(#(.+?)#\\)".toRegex()

fun String.parseLinks(color: Color = PaletteDefault): AnnotatedString {
    if (linkRegex.find(this) == null) {
        return AnnotatedString(this)
    }
    val matcher = linkRegex.toPattern().matcher(this)
    var i = 0
    with(AnnotatedString.Builder()) {
        while (matcher.find()) {
            append(this@parseLinks.substring(i, matcher.start()))
            withStyle(SpanStyle(color = color)) {
                // The annotation tag is the match rewritten to group 2, with an empty value. The
                // pop call closes the annotation before withStyle closes the color.
                pushStringAnnotation(
                    linkRegex.replace(matcher.group(), "$2"),
                    ""
                )
                append(linkRegex.replace(matcher.group(), "$1"))
                pop()
            }
            i = matcher.end()
        }
        append(this@parseLinks.substring(i))
        return toAnnotatedString()
    }
}
