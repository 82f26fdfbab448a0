/*
 * Handles the language-switch buttons. Option 0 applies FRANCAIS on the activity and stores
 * selectedLanguage 3. Every other option calls confirmSelection, so option 1 and the default path
 * behave alike.
 */
package app.languageselection;

import android.view.View;

import ps.ooredoo.danden.languageselectionnew.LanguageSelectionNewActivity;

public final class LanguageSwitchClickListener implements View.OnClickListener {
    public final int option;
    public final LanguageSelectionNewActivity activity;

    public LanguageSwitchClickListener(LanguageSelectionNewActivity languageSelectionNewActivity, int option) {
        this.option = option;
        this.activity = languageSelectionNewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0: {
                this.activity.applyLanguage(LanguageSelectionNewActivity.Language.FRANCAIS);
                // The value 3 sits beside the 1 (Arabic) and 2 (English) that the option listener
                // stores.
                this.activity.selectedLanguage = 3;
                return;
            }
            case 1: {
                this.activity.confirmSelection();
                return;
            }
        }
        this.activity.confirmSelection();
    }
}
