/*
 * Picks the language the app shows and applies it to the resources. The choice comes first from
 * the in-memory cache, then from the string saved under "locale_language", then from the
 * R.string.language resource, and otherwise falls back to CHINESE. applyLanguage records the
 * choice, updates the configuration and can restart the app into a given activity.
 */
package io.orange.exchange.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.text.TextUtils

import io.orange.exchange.R
import io.orange.exchange.mvp.utils.AppManager

/**
 * 语言管理
 */
object LanguageUtils {
    /**
     * Set by applyLanguage and getSavedLanguage. Once it is set, getSavedLanguage returns it
     * without reading storage.
     */
    private var currentLanguage: LanguageEnum? = null
    private val defaultLanguage: LanguageEnum = LanguageEnum.CHINESE
    var autoDetect: Boolean = true

    fun applyLanguage(context: Context, language: LanguageEnum, resultClazz: Class<*>? = null) {
        currentLanguage = language
        // FOLLOW_SYSTEM has a null locale, so it is recorded as current but returns before
        // resources or activities are touched.
        val locale = language.locale ?: return
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
        if (resultClazz != null) {
            // Every open activity is finished and resultClazz starts in a cleared task, so the
            // screens are created again under the new locale.
            AppManager.instance.finishAllActivities()
            val intent = Intent(context, resultClazz).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }

    fun detectSystemLanguage(): LanguageEnum {
        val systemLocale = Resources.getSystem().configuration.locale
        return resolveLanguage(systemLocale.language, systemLocale.country)
    }

    fun resolveLanguage(language: String, country: String): LanguageEnum {
        // Checks run in order. Language "zh" with country "TW" gives CHINESE_HK, while "zh" with
        // "CN" matches nothing and gets the default.
        return when {
            language == "en" -> LanguageEnum.ENGLISH
            country == "TW" || country == "HK" -> LanguageEnum.CHINESE_HK
            language == "vi" || language == "vi_VN" || country == "VN" -> LanguageEnum.VIETNAMESE
            else -> defaultLanguage
        }
    }

    fun getSavedLanguage(context: Context): LanguageEnum? {
        currentLanguage?.let { return it }
        val saved = SpUtil.getString(context, "locale_language")
        if (!TextUtils.isEmpty(saved)) {
            // The saved string is passed as the language with an empty country, so only "en", "vi"
            // or "vi_VN" map away from the default.
            currentLanguage = resolveLanguage(saved ?: "", "")
            return currentLanguage
        }
        return null
    }

    fun getCurrentLanguage(): LanguageEnum {
        if (autoDetect) {
            val context = AppManager.instance.getTopActivity() ?: AppManager.instance.getAppContext()
            val saved = getSavedLanguage(context)
            if (saved != null) {
                return saved
            }
            // With nothing saved, the localized string shows which resource set is active, and it
            // is matched against the enum value codes.
            return when (context.getString(R.string.language)) {
                LanguageEnum.CHINESE_HK.value -> LanguageEnum.CHINESE_HK
                LanguageEnum.ENGLISH.value -> LanguageEnum.ENGLISH
                LanguageEnum.VIETNAMESE.value -> LanguageEnum.VIETNAMESE
                else -> defaultLanguage
            }
        }
        // With autoDetect off, the default is returned even if a language is saved.
        return defaultLanguage
    }

    fun restoreSavedLanguage(context: Context) {
        // Applies the stored choice without a resultClazz, so no activity is restarted.
        getSavedLanguage(context)?.let { applyLanguage(context, it) }
    }

    fun isChinese(): Boolean {
        return when (getCurrentLanguage()) {
            LanguageEnum.CHINESE -> true
            LanguageEnum.CHINESE_HK -> true
            else -> false
        }
    }
}
