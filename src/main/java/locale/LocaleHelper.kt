package locale

import android.content.Context
import app.storage.PreferenceStore
import ps.ooredoo.danden.App
import java.util.Locale

/**
 * The app's language: the code kept under "language" in the "user" preferences ("AR" or "EN" as
 * the languages screen writes it, lower case from a token's claim), applied to the default locale
 * and to a context's configuration.
 */
object LocaleHelper {

    /** The stored language in lower case; "ar" while none is stored, as the languages screen assumes. */
    @JvmStatic
    fun getLanguage(): String =
        (PreferenceStore(App.instance).getValue("language", "AR") as String).lowercase(Locale.ROOT)

    @JvmStatic
    fun getSavedLanguage(): String = getLanguage()

    /** The language in force now, e.g. "en". */
    @JvmStatic
    fun currentLanguage(): String = Locale.getDefault().language

    @JvmStatic
    fun getCurrentLanguage(): String = currentLanguage()

    /** Makes [language] the default locale and the locale of [context]'s resources. */
    @JvmStatic
    fun setLocale(context: Context, language: String): Context {
        val locale = Locale(language.lowercase(Locale.ROOT))
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    @JvmStatic
    fun applyLanguage(context: Context, language: String): Context = setLocale(context, language)
}
