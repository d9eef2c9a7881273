/*
 * Chooses which name field to show for a country. The current UI language is read on every call,
 * so after a language switch the next bind picks the new field without reloading data.
 */
package io.orange.exchange.mvp.adapter

import io.orange.exchange.mvp.entity.response.NationalNew
import io.orange.exchange.utils.LanguageEnum
import io.orange.exchange.utils.LanguageUtils

/**
 * 按当前 UI 语言返回国家/地区的显示名称。
 *
 * - CHINESE     → `nationality`
 * - CHINESE_HK  → `complexFont`（fallback `nationality`）
 * - 其他语言     → `internalName`
 */
fun NationalNew.localizedCountryName(): String = when (LanguageUtils.getCurrentLanguage()) {
    LanguageEnum.CHINESE -> nationality
    LanguageEnum.CHINESE_HK -> complexFont ?: nationality
    else -> internalName
}
