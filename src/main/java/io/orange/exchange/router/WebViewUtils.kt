/*
 * Builds the addresses of in-app web pages from the stored HTTP service line and opens them in
 * H5Act. Each private key is a route segment. The public getters expose the raw key, and the
 * get...Url functions pass it through buildUrl, which adds the current language prefix and a hash
 * route. openWebPage puts a finished address and title into the Intent that starts H5Act.
 */
package io.orange.exchange.router

import android.app.Activity
import android.content.Intent

import com.jalnedor.common.data.persistence.sp.SmartSpUtil

import io.orange.exchange.mvp.ui.web.H5Act
import io.orange.exchange.utils.LanguageUtils

object WebViewUtils {
    private const val protocolKey = "protocol"
    private const val privacyKey = "privacy"
    private const val antiMoneyKey = "antiMoney"
    private const val documentaryServicesKey = "documentaryServices"
    private const val contractualAgreementKey = "contractualAgreement"
    private const val transactionRiskKey = "transactionRisk"
    private const val legalNoticeKey = "legalNotice"
    private const val preMarketTradingKey = "preMarketTrading"

    val antiMoney get() = antiMoneyKey
    fun getAntiMoneyUrl(activity: Activity) = buildUrl(antiMoneyKey)
    // 由接口线路地址生成H5页面地址，按当前语言加上路径前缀
    fun buildUrl(path: String): String {
        var innerPath = path
        val httpServiceLine = SmartSpUtil.getHttpServiceLine()
        // String.replace swaps every occurrence of api, not only the one in the host, so an api
        // inside the path also becomes register.
        val replace = httpServiceLine.replace("api", "register")
        val language = LanguageUtils.getCurrentLanguage()
        // An empty h5Value leaves the path without a prefix; otherwise a value xx and the path
        // privacy become xx/privacy.
        if (language.h5Value.isNotEmpty()) {
            innerPath = language.h5Value + "/" + innerPath
        }
        // This keeps exactly one slash before the hash, so a line ending in /v1 and one ending in
        // /v1/ both give /v1/#/. last() throws if the service line is empty.
        return if (replace.last().toString() != "/") {
            "$replace/#/$innerPath?isApp=1"
        } else {
            "$replace#/$innerPath?isApp=1"
        }
    }
    val contractualAgreement get() = contractualAgreementKey
    fun getContractualAgreementUrl(activity: Activity) = buildUrl(contractualAgreementKey)
    val documentaryServices get() = documentaryServicesKey
    fun getDocumentaryServicesUrl(activity: Activity) = buildUrl(documentaryServicesKey)
    val legalNotice get() = legalNoticeKey
    fun getLegalNoticeUrl(activity: Activity) = buildUrl(legalNoticeKey)
    val preMarketTrading get() = preMarketTradingKey
    val privacy get() = privacyKey
    fun getPrivacyUrl(activity: Activity) = buildUrl(privacyKey)
    val protocol get() = protocolKey
    fun getProtocolUrl(activity: Activity) = buildUrl(protocolKey)
    val transactionRisk get() = transactionRiskKey
    fun getTransactionRiskUrl(activity: Activity) = buildUrl(transactionRiskKey)

    /**
     * A null activity returns without starting anything, and isFromSplash is always false for
     * pages opened here.
     */
    fun openWebPage(activity: Activity?, title: String, url: String) {
        activity ?: return
        activity.startActivity(Intent(activity, H5Act::class.java).also {
            with(H5Act.IntentOptions) {
                it.url = url
                it.title = title
                it.isFromSplash = false
            }
        })
    }

}
