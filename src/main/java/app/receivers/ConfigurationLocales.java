/*
 * Moves locale lists between Configuration objects, the process-wide default and LocaleListWrapper
 * by way of language-tag strings. The conversions to a platform LocaleList cast the wrapper's impl
 * to PlatformLocaleList, so they expect that implementation.
 */
package app.receivers;

import android.content.res.Configuration;
import android.os.LocaleList;

import locale.LocaleListWrapper;
import locale.PlatformLocaleList;

public abstract class ConfigurationLocales {
    // Copies the locales of configuration2 into configuration3 when they differ from configuration's.
    public static void syncLocales(Configuration configuration, Configuration configuration2, Configuration configuration3) {
        LocaleList locales = configuration.getLocales();
        LocaleList newLocales = configuration2.getLocales();
        // When the lists are equal, configuration3 is left untouched. Otherwise both setLocales
        // and the deprecated single locale field are copied, so the two stay consistent.
        if (!locales.equals(newLocales)) {
            configuration3.setLocales(newLocales);
            configuration3.locale = configuration2.locale;
        }
    }

    public static LocaleListWrapper getLocaleList(Configuration configuration) {
        // Uses a tag string such as "en-US,ar" rather than sharing the LocaleList object.
        return LocaleListWrapper.fromLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(LocaleListWrapper localeListWrapper) {
        // Any impl other than PlatformLocaleList throws ClassCastException here; the same holds
        // for setConfigurationLocales.
        LocaleList.setDefault(LocaleList.forLanguageTags(((PlatformLocaleList) localeListWrapper.impl).localeList.toLanguageTags()));
    }

    public static void setConfigurationLocales(Configuration configuration, LocaleListWrapper localeListWrapper) {
        configuration.setLocales(LocaleList.forLanguageTags(((PlatformLocaleList) localeListWrapper.impl).localeList.toLanguageTags()));
    }
}
