/*
 * As the user types, fills a target field with the source field's number divided by divisor,
 * rounded to the stored USDT precision.
 */
package io.orange.exchange.mvp.ui.otc

import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.EditTextUtils
import com.jalnedor.common.utils.MoneyUtils
import com.jalnedor.common.view.FocusEditText

class DivideFormatListener(
        private val sourceEditText: FocusEditText?,
        private val divisor: String,
        private val targetEditText: FocusEditText?
) :
        EditTextUtils.OnFormatDecimalListener {
    override fun onTextChanged(text: String?) {
        // The target is written only while the source has focus, so text set on the target by
        // other code does not start a division.
        if (sourceEditText?.hasFocus() == true) {
            // Empty or non-numeric text leaves the target unchanged; e.g. 700 with divisor "7"
            // writes 100 at the USDT precision.
            val amount = text?.toDoubleOrNull() ?: return
            val quotient = amount / divisor.toDouble()
            targetEditText?.setText(MoneyUtils.splitMoneyByPrecise(quotient, SmartSpUtil.getUsdtPrecise()))
        }
    }
}
