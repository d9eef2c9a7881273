package io.orange.exchange.customview.newCoin

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import io.orange.exchange.R
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.router.WebViewUtils
import io.orange.exchange.utils.TextViewUtils

/**
 * Builds "agree + link" text whose link opens the pre-market agreement page. The TextView's
 * context must be an Activity, or the cast in the click handler fails.
 */
fun setTermsView(tvAgreement: TextView) {
    val spanText: SpannableStringBuilder = SpannableStringBuilder()
    spanText.append(UiUtil.getCurrentString(R.string.userinfo_agree)).append(" ")
    spanText.append(
        TextViewUtils.buildLinkSpan(
            UiUtil.getCurrentString(R.string.pre_market_tran_agreement),
            UiUtil.getAppColor(R.color.app_main_color),
        ) {
            WebViewUtils.openWebPage(
                tvAgreement.context as Activity,
                UiUtil.getCurrentString(R.string.pre_market_tran_agreement),
                WebViewUtils.buildUrl(WebViewUtils.getPreMarketTrading())
            )
        }
    )
    // Transparent highlight hides the colored background when the link is pressed.
    tvAgreement.highlightColor = UiUtil.getAppColor(R.color.transparent)
    tvAgreement.text = spanText
    // Without LinkMovementMethod the link span receives no clicks.
    tvAgreement.movementMethod = LinkMovementMethod.getInstance()
}
