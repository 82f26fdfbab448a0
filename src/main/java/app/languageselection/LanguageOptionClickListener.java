/*
 * Switches the language-selection screen between Arabic and English when an option is clicked. The
 * option is fixed at construction, and onClick picks a branch from it. Each branch calls
 * applyLanguage on the activity, reloads the confirm-button and heading texts from string
 * resources, and shows one content group while hiding the other. It also records the choice in the
 * activity's shared selectedLanguage field, which the switch listener also writes.
 */
package app.languageselection;

import android.view.View;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.languageselectionnew.LanguageSelectionNewActivity;

import app.databinding.AbstractActivationBinding;

// Options 0 and 2 switch the screen to Arabic, every other option to English.
public final class LanguageOptionClickListener implements View.OnClickListener {
    /**
     * Read only in onClick; values 0, 1 and 2 have their own cases, and every other value ends in
     * the English block after the switch.
     */
    public final int option;
    public final LanguageSelectionNewActivity activity;
    public final AbstractActivationBinding binding;

    public LanguageOptionClickListener(LanguageSelectionNewActivity languageSelectionNewActivity, AbstractActivationBinding abstractActivationBinding, int option) {
        this.option = option;
        this.activity = languageSelectionNewActivity;
        this.binding = abstractActivationBinding;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns, so the English block after the switch runs only for values outside 0
        // to 2.
        switch (this.option) {
            case 0: {
                this.activity.applyLanguage(LanguageSelectionNewActivity.Language.ARABIC);
                // The texts are set after applyLanguage, and each one is fetched through the
                // activity's getString.
                this.binding.confirmArabicButton.setText(this.activity.getString(R.string.text_confirm_arabic));
                this.binding.getStartedArabicText.setText(this.activity.getString(R.string.let_s_get_you_started_language_screen_arabic));
                this.binding.selectLanguageArabicText.setText(this.activity.getString(R.string.select_your_preferred_language_text_arabic));
                // Exactly one content group stays visible; GONE, unlike INVISIBLE, also removes
                // the hidden group from layout.
                this.binding.arabicContent.setVisibility(View.VISIBLE);
                this.binding.englishContent.setVisibility(View.GONE);
                // The value 1 stands for Arabic here; the English paths store 2, and the switch
                // listener stores 3 for FRANCAIS.
                this.activity.selectedLanguage = 1;
                return;
            }
            // This case matches the fall-through block line for line, so option 1 and, for
            // example, option 7 give the same result.
            case 1: {
                this.activity.applyLanguage(LanguageSelectionNewActivity.Language.ENGLISH);
                this.binding.confirmEnglishButton.setText(this.activity.getString(R.string.text_confirm_english));
                this.binding.getStartedEnglishText.setText(this.activity.getString(R.string.let_s_get_you_started_language_screen_english));
                this.binding.selectLanguageEnglishText.setText(this.activity.getString(R.string.select_your_preferred_language_text_english));
                this.binding.arabicContent.setVisibility(View.GONE);
                this.binding.englishContent.setVisibility(View.VISIBLE);
                this.activity.selectedLanguage = 2;
                return;
            }
            case 2: {
                this.activity.applyLanguage(LanguageSelectionNewActivity.Language.ARABIC);
                this.binding.confirmArabicButton.setText(this.activity.getString(R.string.text_confirm_arabic));
                this.binding.getStartedArabicText.setText(this.activity.getString(R.string.let_s_get_you_started_language_screen_arabic));
                this.binding.selectLanguageArabicText.setText(this.activity.getString(R.string.select_your_preferred_language_text_arabic));
                this.binding.arabicContent.setVisibility(View.VISIBLE);
                this.binding.englishContent.setVisibility(View.GONE);
                this.activity.selectedLanguage = 1;
                return;
            }
        }
        // Reached for any option other than 0, 1 or 2, for example -1 or 5.
        this.activity.applyLanguage(LanguageSelectionNewActivity.Language.ENGLISH);
        this.binding.confirmEnglishButton.setText(this.activity.getString(R.string.text_confirm_english));
        this.binding.getStartedEnglishText.setText(this.activity.getString(R.string.let_s_get_you_started_language_screen_english));
        this.binding.selectLanguageEnglishText.setText(this.activity.getString(R.string.select_your_preferred_language_text_english));
        this.binding.arabicContent.setVisibility(View.GONE);
        this.binding.englishContent.setVisibility(View.VISIBLE);
        this.activity.selectedLanguage = 2;
    }
}
