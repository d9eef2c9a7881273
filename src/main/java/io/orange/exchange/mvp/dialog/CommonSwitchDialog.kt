/*
 * Shows a bottom-anchored dialog offering two options, each an icon plus a label, along with a
 * close icon. The constructor stores the choice callback, and bindData fills the title, icons,
 * labels and check marks from two CommonSwitchDataModel values. Tapping either view of a side
 * reports LEFT or RIGHT and then closes the dialog. The close icon closes it without reporting
 * anything.
 */
package io.orange.exchange.mvp.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import io.orange.exchange.R
import io.orange.exchange.databinding.DialogCommonSwitchBinding
import io.orange.exchange.mvp.dialog.base.BaseDialog
import io.orange.exchange.mvp.dialog.base.DialogUtils
import io.orange.exchange.utils.TextViewUtils

/**
 * 通用左右二选一弹窗
 */
class CommonSwitchDialog(
    mContext: Context,
    confirmCallback: ((type: SwitchConfirmTypeEnum) -> Unit)
) : BaseDialog(mContext) {
    private val binding: DialogCommonSwitchBinding =
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_common_switch, null, false)
    private val switchCallback = confirmCallback
    val hostContext: Context = mContext


    private val onCloseClick: View.OnClickListener = View.OnClickListener {
        dismissWindow()
    }
    /**
     * The callback runs before dismissWindow, so it runs while the dialog is still open. The icon
     * and the label share this listener, so either one reports the same side.
     */
    private val onLeftClick: View.OnClickListener = View.OnClickListener {
        switchCallback.invoke(SwitchConfirmTypeEnum.LEFT)
        dismissWindow()
    }

    private val onRightClick: View.OnClickListener = View.OnClickListener {
        switchCallback.invoke(SwitchConfirmTypeEnum.RIGHT)
        dismissWindow()
    }

    // 放在监听器属性之后，保证初始化时监听器已创建
    init {
        DialogUtils.applyWindowLayout(this, binding.root, 1.0f, 0f, Gravity.BOTTOM)
        initListeners()
    }

    fun initListeners() {
        binding.ivClose.setOnClickListener(onCloseClick)
        binding.ivLeftIcon.setOnClickListener(onLeftClick)
        binding.tvLeftText.setOnClickListener(onLeftClick)

        binding.ivRightIcon.setOnClickListener(onRightClick)
        binding.tvRightText.setOnClickListener(onRightClick)
    }

    /**
     * Only the label gets a check mark. The checked flag is read once here, so later changes to
     * the model need another bindData call.
     */
    fun bindData(
        title: String,
        leftData: CommonSwitchDataModel,
        rightData: CommonSwitchDataModel,
    ) {
        binding.tvTitle.text = title
        binding.ivLeftIcon.setImageResource(leftData.iconRes)
        binding.tvLeftText.text = leftData.content
        applyCheckedIcon(binding.tvLeftText, leftData.checked)

        binding.ivRightIcon.setImageResource(rightData.iconRes)
        binding.tvRightText.text = rightData.content
        applyCheckedIcon(binding.tvRightText, rightData.checked)
    }


    private fun applyCheckedIcon(textView: TextView, checked: Boolean) {
        if (checked) {
            TextViewUtils.setRightDrawable(textView, R.mipmap.ic_trademode_checked)
        } else {
            TextViewUtils.setRightDrawable(textView, R.mipmap.trade_nochecked)
        }
    }

}
