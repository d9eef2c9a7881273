/*
 * Shows the dialog_invent_rule layout through DialogUtils with bottom gravity, and closes it when
 * the icon or the title is tapped.
 */
package io.orange.exchange.mvp.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import io.orange.exchange.R
import io.orange.exchange.databinding.DialogInventRuleBinding
import io.orange.exchange.mvp.dialog.base.BaseDialog
import io.orange.exchange.mvp.dialog.base.DialogUtils

class InventRuleDialog(private val mContext: Context) : BaseDialog(mContext) {

    private var binding: DialogInventRuleBinding = DataBindingUtil.inflate(
        LayoutInflater.from(mContext),
        R.layout.dialog_invent_rule,
        null,
        false
    )

    init {
        DialogUtils.applyWindowLayout(this, binding.root, 1f, 0f, Gravity.BOTTOM)

        initClicks()
    }

    /**
     * 点击后关闭弹窗
     */
    fun initClicks() {
        // The icon and the title both only dismiss; no other action is wired.
        binding.icon.setOnClickListener {
            dismissWindow()
        }

        binding.title.setOnClickListener {
            dismissWindow()
        }
    }

    /**
     * Returns the context given to the constructor, kept in mContext.
     */
    fun getDialogContext(): Context {
        return mContext
    }

}
