/*
 * Wires the language buttons to option and switch listeners, each told apart by an index, and
 * opens on the block that matches the current locale. selectedLanguage is the state shared by the
 * listeners and confirmSelection. confirmSelection maps that value to a Language, stores its
 * upper-cased code under "language", applies the locale, and replaces this screen with
 * RegisterLoginNewActivity.
 */
package ps.ooredoo.danden.languageselectionnew

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractActivationBinding
import app.languageselection.LanguageOptionClickListener
import app.languageselection.LanguageSwitchClickListener
import app.storage.PreferenceStore
import locale.LocaleHelper
import ps.ooredoo.danden.R
import ps.ooredoo.danden.activities.BaseActivity
import ps.ooredoo.danden.registerloginnew.RegisterLoginNewActivity

/**
 * The first screen of a new user: an English and an Arabic block, each with the language
 * buttons and a confirm button. The choice is applied at once and stored on confirming, then the
 * login flow opens.
 */
class LanguageSelectionNewActivity : BaseActivity() {

    /**
     * code is the tag given to LocaleHelper; confirmSelection stores it upper-cased, so "ar" is
     * saved as "AR".
     */
    enum class Language(val code: String) { ARABIC("ar"), ENGLISH("en"), FRANCAIS("fr") }

    /** 1 Arabic, 2 English, 3 French, as the click listeners set it. */
    @JvmField
    var selectedLanguage = 0

    private lateinit var binding: AbstractActivationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_language_selection)
        // The third argument picks which option each button stands for; the listener interprets
        // it.
        binding.fifthButton.setOnClickListener(LanguageOptionClickListener(this, binding, 0))
        binding.secondButton.setOnClickListener(LanguageOptionClickListener(this, binding, 1))
        binding.firstButton.setOnClickListener(LanguageOptionClickListener(this, binding, 2))
        binding.sixthButton.setOnClickListener(LanguageOptionClickListener(this, binding, 3))
        binding.thirdButton.setOnClickListener(LanguageSwitchClickListener(this, 0))
        findViewById<View>(R.id.button_Francais_arabic).setOnClickListener(LanguageSwitchClickListener(this, 0))
        // Both confirm buttons get switch index 1, so the English and Arabic blocks confirm in the
        // same way.
        binding.confirmEnglishButton.setOnClickListener(LanguageSwitchClickListener(this, 1))
        binding.confirmArabicButton.setOnClickListener(LanguageSwitchClickListener(this, 1))
        // When the locale is "ar", the value is 1 and the Arabic block shows; any other language,
        // French included, gives 2 and the English block.
        val arabic = LocaleHelper.getLanguage() == Language.ARABIC.code
        selectedLanguage = if (arabic) 1 else 2
        binding.arabicContent.visibility = if (arabic) View.VISIBLE else View.GONE
        binding.englishContent.visibility = if (arabic) View.GONE else View.VISIBLE
    }

    fun applyLanguage(language: Language) {
        LocaleHelper.setLocale(this, language.code)
    }

    fun confirmSelection() {
        // Any value other than 1 or 3, including the initial 0, falls back to English.
        val language = when (selectedLanguage) {
            1 -> Language.ARABIC
            3 -> Language.FRANCAIS
            else -> Language.ENGLISH
        }
        PreferenceStore(this).putValue("language", language.code.uppercase())
        LocaleHelper.setLocale(this, language.code)
        startActivity(Intent(this, RegisterLoginNewActivity::class.java))
        // finish removes this screen, so going back from login does not return here.
        finish()
    }
}
