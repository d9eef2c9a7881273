package io.orange.exchange.mvp.utils

import android.text.Editable

// Keeps the input a decimal number with at most [decimalDigits] fraction digits
open class SimpleDoubleTextWatcher(var decimalDigits: Int = 2) : SimpleTextWatcher() {

    /**
     * Editing s here fires afterTextChanged again, so each correction is followed by another pass.
     * onTextFormatted runs only on a pass that changed nothing.
     */
    override fun afterTextChanged(s: Editable) {
        var isNotStartWith0 = false
        if (s.contains(".")) {
            val index = s.indexOf(".")
            if (s.length - index > decimalDigits + 1) {
                // Truncates to index + decimalDigits + 1. With decimalDigits 2, "1.2345" (index 1)
                // becomes "1.23".
                s.delete(s.length - (s.length - index) + decimalDigits + 1, s.length)
            } else if (index != s.lastIndexOf(".")) {
                // On a second dot, deletes from that dot: "1.2." becomes "1.2".
                s.delete(s.lastIndexOf("."), s.length)
            } else if (s.startsWith(".") && s.length == 1) {
                s.clear()
                // A lone "." becomes "0.".
                s.append("0.")
            } else {
                isNotStartWith0 = true
            }
        } else {
            isNotStartWith0 = true
        }
        // Drops a leading zero unless a dot follows it: "012" becomes "12", while "0.5" and "05"
        // are kept.
        if ((s.length > 2 && s.startsWith("0")) && s.indexOf(".") != 1) {
            s.delete(0, 1)
            isNotStartWith0 = false
        }
        if (isNotStartWith0) {
            onTextFormatted(s)
        }
    }

    // Called when the text needed no correction
    open fun onTextFormatted(s: Editable) {
    }
}
