/*
 * While the user types in the source field, fills a target field with the source number times
 * multiplier, rounded to two decimal places.
 */
package io.orange.exchange.mvp.ui.otc

import com.jalnedor.common.utils.EditTextUtils
import com.jalnedor.common.utils.MoneyUtils
import com.jalnedor.common.view.FocusEditText

class MultiplyFormatListener(
        private val sourceEditText: FocusEditText?,
        private val multiplier: String,
        private val targetEditText: FocusEditText?
) :
        EditTextUtils.OnFormatDecimalListener {
    override fun onTextChanged(text: String?) {
        if (sourceEditText?.hasFocus() == true) {
            // A null text becomes the string "null", which fails to parse and returns early, as
            // any non-numeric text does; e.g. 3 times "7" writes 21 at two places.
            val product = (text.toString().toDoubleOrNull() ?: return) * multiplier.toDouble()
            targetEditText?.setText(MoneyUtils.splitMoneyByPrecise(product, 2))
        }
    }
}
