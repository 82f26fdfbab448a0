package locale

import android.content.Context
import android.content.res.Configuration
import ps.ooredoo.danden.App
import java.util.Locale

/**
 * The app's language ("en" or "ar"). setLocale keeps it in the app's preferences, so it holds
 * across restarts, and applies it to a context's resources; the getters read the kept value.
 */
object LocaleHelper {
    private const val PREFS = "locale_helper"
    private const val SELECTED_LANGUAGE = "selected_language"
    private const val DEFAULT_LANGUAGE = "ar"

    @JvmStatic
    fun getLanguage(): String =
        App.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(SELECTED_LANGUAGE, DEFAULT_LANGUAGE) ?: DEFAULT_LANGUAGE

    @JvmStatic
    fun currentLanguage(): String = getLanguage()

    @JvmStatic
    fun getCurrentLanguage(): String = getLanguage()

    @JvmStatic
    fun getSavedLanguage(): String = getLanguage()

    /** Keeps [language] (any case, e.g. "AR" from a token) and applies it to [context]. */
    @JvmStatic
    fun setLocale(context: Context, language: String): Context {
        val lang = language.lowercase(Locale.ROOT)
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putString(SELECTED_LANGUAGE, lang).apply()
        return applyLanguage(context, lang)
    }

    /** Applies [language] to the default locale and to [context]'s resources, without keeping it. */
    @JvmStatic
    fun applyLanguage(context: Context, language: String): Context {
        val locale = Locale(language.lowercase(Locale.ROOT))
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }
}
