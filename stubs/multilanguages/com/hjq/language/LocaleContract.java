/*
 * Stand-in for the unserved MultiLanguages library: only the members this project calls, written
 * from its call sites.
 */
package com.hjq.language;

import java.util.Locale;

/** The locales the app offers. Chinese ones carry their script (Hans / Hant). */
public final class LocaleContract {

    private LocaleContract() {
    }

    public static Locale getEnglishLocale() {
        return Locale.ENGLISH;
    }

    public static Locale getJapaneseLocale() {
        return Locale.JAPAN;
    }

    public static Locale getSpainLocale() {
        return new Locale("es", "ES");
    }

    public static Locale getSimplifiedChineseLocale() {
        return new Locale.Builder().setLanguage("zh").setScript("Hans").setRegion("CN").build();
    }

    public static Locale getTraditionalChineseLocale() {
        return new Locale.Builder().setLanguage("zh").setScript("Hant").setRegion("HK").build();
    }

    public static Locale getVietnameseLocale() {
        return new Locale("vi", "VN");
    }

    public static Locale getHindiLocale() {
        return new Locale("hi", "IN");
    }

    public static Locale getKoreanLocale() {
        return Locale.KOREA;
    }
}
