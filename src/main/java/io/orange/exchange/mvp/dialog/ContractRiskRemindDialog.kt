/*
 * Shows a centred, non-cancelable risk notice whose confirm button depends on an agreement
 * checkbox. Init lays out the window, wires the confirm button and checkbox, and builds a two-part
 * agreement line where each part opens its own web page in H5Act. Ticking the box enables the
 * confirm button and unticking disables it. Tapping confirm runs the constructor's callback, and
 * nothing in this class dismisses the dialog.
 */
package io.orange.exchange.mvp.dialog

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import com.jalnedor.common.data.constant.UrlConstant
import io.orange.exchange.R
import io.orange.exchange.databinding.DialogContractRiskRemindBinding
import io.orange.exchange.mvp.dialog.base.BaseDialog
import io.orange.exchange.mvp.dialog.base.DialogUtils
import io.orange.exchange.mvp.ui.web.H5Act
import io.orange.exchange.router.WebViewUtils

class ContractRiskRemindDialog(
    mContext: Context,
    confirmCallback: (() -> Unit)
) : BaseDialog(mContext) {
    private val binding: DialogContractRiskRemindBinding =
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_contract_risk_remind, null, false)
    private val confirmCallback = confirmCallback
    val hostContext: Context = mContext


    /**
     * The two strings are joined into one line, and each gets a span over its own character range,
     * so the ranges must follow append order. For example, lengths 10 and 6 give spans 0–10 and
     * 10–16.
     */
    private fun setupAgreementText() {
        val spannableString = SpannableStringBuilder()
        val contractText = context.getString(R.string.contra_appreament)
        val userAgreementText = context.getString(R.string.user_agreement)

        spannableString.append(contractText + userAgreementText)

        // 合同协议点击事件
        val contractClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.startActivity(Intent(context, H5Act::class.java).apply {
                    putExtra("url", UrlConstant.getContractTextUrl())
                    putExtra("isFromSplash", false)
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = context.resources.getColor(R.color.warning_text)
            }
        }

        // 用户协议点击事件
        val userAgreementClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.startActivity(Intent(context, H5Act::class.java).apply {
                    putExtra("url", WebViewUtils.buildUrl(WebViewUtils.transactionRisk))
                    putExtra("isFromSplash", false)
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = context.resources.getColor(R.color.orange_8500)
            }
        }

        // 设置点击事件
        spannableString.setSpan(
            contractClickableSpan,
            0,
            contractText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            userAgreementClickableSpan,
            contractText.length,
            contractText.length + userAgreementText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.contractAgreement.text = spannableString
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod. The
        // transparent highlight stops a coloured block from flashing behind the tapped part.
        binding.contractAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.contractAgreement.setHighlightColor(context.resources.getColor(android.R.color.transparent))
    }

    private val onConfirmClick: View.OnClickListener = View.OnClickListener {
        confirmCallback.invoke()
    }

    /**
     * This listener only fires on changes, so the button's state before the first tick comes from
     * the layout.
     */
    private val onAgreeChecked: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { compoundButton, b ->
            binding.tvSure.isEnabled = b
        }

    // 放在监听器属性之后，保证初始化时监听器已创建
    init {
        // Back presses and outside taps cannot close the dialog, so the user must act on it.
        setCancelable(false)
        DialogUtils.applyWindowLayout(this, binding.root, 0.85f, 0f, Gravity.CENTER)
        initListeners()
    }

    fun initListeners() {
        binding.tvSure.setOnClickListener(onConfirmClick)
        binding.cbRemind.setOnCheckedChangeListener(onAgreeChecked)
        setupAgreementText()
    }

}
