/*
 * Shows a centred prompt with an optional warning line, a message, and either a two-button bar or
 * one full-width button. Callers register cancel and confirm lambdas, then call showPrompt to fill
 * and lay out the views. Each button closes the dialog before running its callback, so a callback
 * that was never set just closes it.
 */
package io.orange.exchange.mvp.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import io.orange.exchange.R
import io.orange.exchange.databinding.DialogCommonPromptBinding
import io.orange.exchange.mvp.dialog.base.BaseDialog
import io.orange.exchange.mvp.dialog.base.DialogUtils
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

/**
 * 全局提示弹窗
 */
class CommonPromptDialog(mContext: Context) : BaseDialog(mContext) {
    private val binding: DialogCommonPromptBinding =
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_common_prompt, null, false)
    private var confirmCallback: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null


    init {
        DialogUtils.applyWindowLayout(this, binding.root, 0.85f, 0f, Gravity.CENTER)
        initView()
    }

    /**
     * Both cancel views share cancelCallback, so in single-button mode the one button reports a
     * cancel even when its label came from button2.
     */
    fun initView() {

        binding.tvCancel.setOnFastClickListener {
            this.dismissWindow()
            cancelCallback?.invoke()
        }


        binding.tvSure.setOnFastClickListener {
            this.dismissWindow()
            confirmCallback?.invoke()
        }

        binding.btnCancel.setOnFastClickListener {
            this.dismissWindow()
            cancelCallback?.invoke()
        }
    }

    /**
     * Passing null clears the callback. The stored value is read at tap time, so it can be set
     * before or after showPrompt.
     */
    fun setCancelCallback(callback: (() -> Unit)?) {
        cancelCallback = callback
    }

    fun setConfirmCallback(callback: (() -> Unit)?) {
        confirmCallback = callback
    }

    fun showPrompt(warnTips: String?, content: String, button1: String?, button2: String?) {
        if (!TextUtils.isEmpty(warnTips)) {
            binding.hintText.text = warnTips
            binding.hintText.visibility = View.VISIBLE
        } else {
            binding.hintText.visibility = View.GONE
        }
        binding.cancelButton.text = content
        // Two buttons appear only when both labels are non-null. For example, showPrompt(null,
        // msg, null, "OK") shows one button labelled OK, and with both labels null it shows one
        // blank button.
        if (button1 != null && button2 != null) {
            showTwoButtons(button1, button2)
        } else {
            binding.btnCancel.visibility = View.VISIBLE
            binding.buttonBar.visibility = View.GONE
            binding.bottomDivider.visibility = View.GONE
            binding.btnCancel.text = button1 ?: (button2 ?: "")
        }
    }

    private fun showTwoButtons(button1: String, button2: String) {
        binding.btnCancel.visibility = View.GONE
        binding.buttonBar.visibility = View.VISIBLE
        binding.bottomDivider.visibility = View.VISIBLE
        binding.tvCancel.text = button1
        binding.tvSure.text = button2
    }
}
