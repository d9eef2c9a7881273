/*
 * Describes a coin by its symbol and optional detail fields, and picks the introduction text that
 * matches the current app language.
 */
package io.orange.exchange.mvp.entity.request.stopGoods

import androidx.annotation.Keep
import io.orange.exchange.utils.LanguageEnum
import io.orange.exchange.utils.LanguageUtils

@Keep
data class CoinEntity(
    val symbol: String? = null,
    var enName: String? = null,
    var currencyEnIntroduction: String? = null, //英文介绍
    var currencyChIntroduction: String? = null, //中文介绍
    var issuePrice: String? = null, //发行价格
    var officialWebsite: String? = null, //网址
    var publishTime: String? = null,
    var totalCirculation: String? = null,
    var totalIssuance: String? = null,
    var whitePaper: String? = null,
    var blockchainBrowser: String? = null,
) {
    /**
     * Recomputed on every read, so a language change shows up on the next access.
     */
    val introValue: String
        get() {
            return if (LanguageUtils.getCurrentLanguage() == LanguageEnum.CHINESE) {
                // A missing introduction yields an empty string, never null.
                currencyChIntroduction ?: ""
            } else {
                // Every language other than Chinese falls back to the English introduction.
                currencyEnIntroduction ?: ""
            }
        }
}
