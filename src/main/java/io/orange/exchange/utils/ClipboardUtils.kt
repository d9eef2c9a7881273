package io.orange.exchange.utils

/**
 * Puts plain text on the system clipboard (through utilcode's ClipboardUtils). A null text copies
 * "". Callers show their own "copied" message.
 */
object ClipboardUtils {
    fun copy(text: CharSequence?) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(text ?: "")
    }

    fun copyText(text: CharSequence?) = copy(text)

    fun copyToClipboard(text: CharSequence?) = copy(text)
}
