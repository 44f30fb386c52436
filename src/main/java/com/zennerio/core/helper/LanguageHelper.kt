/*
 * Converts between the stored language setting, the locale that MultiLanguages reports and a short
 * code from langs. A stored code always wins; otherwise the current locale is reduced to one of
 * the codes, with English as the fallback. updateLanguage saves a code and applies its locale, and
 * obtainLanguageCountry maps the code to a country_array entry by its position in langs.
 */
package com.zennerio.core.helper

import android.content.Context
import com.hjq.language.LocaleContract
import com.hjq.language.MultiLanguages
import com.zennerio.core.R

object LanguageHelper {

    /**
     * Order matters: locales and country_array entries are picked by index, so this list must line
     * up with R.array.country_array.
     */
    val langs = arrayListOf("en", "ja", "es", "zh", "zh-rHK", "vi", "hi", "ko")

    fun obtainLanguageCode(context: Context): String {
        val lang = WalletConfigHelper.obtainAppLanguage()
        val appLanguage = MultiLanguages.getAppLanguage(context)
        return if (lang.isNullOrEmpty()) {
            when {
                // Chinese is split by script: Hans gives "zh" and Hant gives "zh-rHK". Any other
                // Chinese script falls through to the plain "zh" match below.
                appLanguage.language.equals("zh", ignoreCase = true) && appLanguage.script == "Hans" -> "zh"
                appLanguage.language.equals("zh", ignoreCase = true) && appLanguage.script == "Hant" -> "zh-rHK"
                langs.contains(appLanguage.language) -> appLanguage.language
                else -> "en"
            }
        } else lang

    }

    fun updateLanguage(context: Context, lang: String): Boolean {
        // The code is saved before the locale is applied, so an unknown code is still stored even
        // though false is returned.
        WalletConfigHelper.setAppLanguage(lang)
        val res = when (lang) {
            langs[0] -> MultiLanguages.setAppLanguage(context, LocaleContract.getEnglishLocale())
            langs[1] -> MultiLanguages.setAppLanguage(context, LocaleContract.getJapaneseLocale())
            langs[2] -> MultiLanguages.setAppLanguage(context, LocaleContract.getSpainLocale())
            langs[3] -> MultiLanguages.setAppLanguage(context, LocaleContract.getSimplifiedChineseLocale())
            langs[4] -> MultiLanguages.setAppLanguage(context, LocaleContract.getTraditionalChineseLocale())
            langs[5] -> MultiLanguages.setAppLanguage(context, LocaleContract.getVietnameseLocale())
            langs[6] -> MultiLanguages.setAppLanguage(context, LocaleContract.getHindiLocale())
            langs[7] -> MultiLanguages.setAppLanguage(context, LocaleContract.getKoreanLocale())
            else -> false
        }
        return res
    }

    fun obtainLanguageCountry(context: Context): String {
        val lang = obtainLanguageCode(context)
        val countryArray = context.resources.getStringArray(R.array.country_array).toMutableList()
        return when {
            lang == langs[0] -> countryArray[0]
            lang == langs[1] -> countryArray[1]
            lang == langs[2] -> countryArray[2]
            lang == langs[3] -> countryArray[3]
            lang == langs[4] -> countryArray[4]
            lang == langs[5] -> countryArray[5]
            lang == langs[6] -> countryArray[6]
            lang == langs[7] -> countryArray[7]
            else -> countryArray[0]
        }
    }

}
