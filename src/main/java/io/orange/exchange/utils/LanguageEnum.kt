/*
 * Lists the app languages, each with a numeric type, codes for app, web and H5 use, a display name
 * and the Locale to apply.
 */
package io.orange.exchange.utils

import java.util.Locale

public enum class LanguageEnum(
    public val type: Int,
    public val value: String,
    public val webValue: String,
    public val h5Value: String,
    public val des: String,
    public val locale: Locale?,
) {
    /**
     * Without a Locale, applyLanguage records this entry but changes no configuration.
     */
    FOLLOW_SYSTEM(-1, "", "", "", "", null),
    CHINESE(0, "zh_cn", "zhHans", "", "简体中文", Locale.SIMPLIFIED_CHINESE),
    ENGLISH(1, "en_us", "en", "en", "English", Locale.ENGLISH),
    CHINESE_HK(2, "zh_hk", "zhHant", "tc", "繁體中文", Locale.TRADITIONAL_CHINESE),
    VIETNAMESE(3, "vi_VN", "vivn", "vi", "Tiếng Việt", Locale("vi", "VN")),
}
