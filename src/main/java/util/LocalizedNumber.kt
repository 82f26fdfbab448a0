package util

import locale.LocaleHelper
import java.util.Locale

/** The number written in the app's language (e.g. Arabic-Indic digits in Arabic). */
fun Int.toLocalizedNumber(): String = String.format(Locale(LocaleHelper.getLanguage()), "%d", this)
