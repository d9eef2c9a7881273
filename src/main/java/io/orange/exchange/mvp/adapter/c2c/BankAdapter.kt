/*
 * Lists banks by name and shows the check image only on the row whose bankName equals the name
 * given at construction.
 */
package io.orange.exchange.mvp.adapter.c2c

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.Bank

class BankAdapter : BaseQuickAdapter<Bank, BaseViewHolder> {
    private val selectedBankName: String?

    constructor(selectedBankName: String?) : super(R.layout.item_selected_idcard) {
        this.selectedBankName = selectedBankName
    }

    override fun convert(helper: BaseViewHolder, item: Bank) {
        val img = helper.getView<ImageView>(R.id.ivselectCard)
        // A null or empty selected name hides the check on every row, even for a bank whose name
        // is also empty.
        if (!selectedBankName.isNullOrEmpty() && item.bankName == selectedBankName) {
            img.visibility = View.VISIBLE
        } else {
            img.visibility = View.GONE
        }

        helper.setText(R.id.tvBankName, item.bankName)
    }
}
