package io.orange.exchange.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.jalnedor.common.utils.MoneyUtils

/**
 * Keeps typed numbers to the coin's precision: extra decimals are cut off as they are typed and a
 * leading "." becomes "0.". After each change onChanged gets the (limited) text.
 */
object LimitDecimalUtil {

    /** Price precision of coinName (MoneyUtils.getPriceDecimalCount). */
    fun limitPriceDecimal(editText: EditText, coinName: String, onChanged: ((String) -> Unit)? = null) {
        limitDecimal(editText, MoneyUtils.getPriceDecimalCount(coinName), onChanged)
    }

    /** Amount precision of coinName (MoneyUtils.getAmountDecimalCount). */
    fun limitAmountDecimal(editText: EditText, coinName: String, onChanged: ((String) -> Unit)? = null) {
        limitDecimal(editText, MoneyUtils.getAmountDecimalCount(coinName), onChanged)
    }

    private fun limitDecimal(editText: EditText, decimals: Int, onChanged: ((String) -> Unit)?) {
        editText.addTextChangedListener(object : TextWatcher {
            private var editing = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (editing) return
                editing = true
                if (s.startsWith(".")) s.insert(0, "0")
                val dot = s.indexOf('.')
                if (dot >= 0) {
                    val end = if (decimals > 0) dot + 1 + decimals else dot
                    if (s.length > end) s.delete(end, s.length)
                }
                editing = false
                onChanged?.invoke(s.toString())
            }
        })
    }
}
