/*
 * Holds the views of a two-language activation screen as final fields of a ViewDataBinding: seven
 * buttons, four text views and two content containers, one container per language. Views arrive
 * only through the constructor and are stored once, so each field keeps the same view for the
 * binding's lifetime.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractActivationBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton fifthButton;
    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton confirmEnglishButton;
    @NonNull
    public final AppCompatButton confirmArabicButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatButton sixthButton;
    @NonNull
    public final AppCompatButton thirdButton;
    @NonNull
    public final AppCompatTextView selectLanguageEnglishText;
    @NonNull
    public final AppCompatTextView selectLanguageArabicText;
    @NonNull
    public final AppCompatTextView getStartedArabicText;
    @NonNull
    public final AppCompatTextView getStartedEnglishText;
    @NonNull
    public final ConstraintLayout arabicContent;
    @NonNull
    public final ConstraintLayout englishContent;

    /**
     * Arguments are matched by position, not by name. The fourth and seventh buttons become the
     * English and Arabic confirm buttons, and footerLayout and headerLayout become the Arabic and
     * English content. footerText and headerText become the English and Arabic select-language
     * texts, and captionText and bodyText become the English and Arabic get-started texts. Many
     * parameters share a type, so the compiler cannot catch swapped arguments at a call site.
     */
    public AbstractActivationBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                        @NonNull AppCompatButton fifthButton, @NonNull AppCompatButton firstButton,
                                        @NonNull AppCompatButton fourthButton, @NonNull AppCompatButton seventhButton,
                                        @NonNull AppCompatButton secondButton, @NonNull AppCompatButton sixthButton,
                                        @NonNull AppCompatButton thirdButton, @NonNull ConstraintLayout footerLayout,
                                        @NonNull ConstraintLayout headerLayout,
                                        @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView headerText,
                                        @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView bodyText) {
        // The 0 is the number of observable local fields this binding tracks, so no field
        // listeners are set up.
        super(_bindingComponent, _root, 0);
        this.fifthButton = fifthButton;
        this.firstButton = firstButton;
        this.confirmEnglishButton = fourthButton;
        this.confirmArabicButton = seventhButton;
        this.secondButton = secondButton;
        this.sixthButton = sixthButton;
        this.thirdButton = thirdButton;
        this.arabicContent = footerLayout;
        this.englishContent = headerLayout;
        this.selectLanguageEnglishText = footerText;
        this.selectLanguageArabicText = headerText;
        this.getStartedEnglishText = captionText;
        this.getStartedArabicText = bodyText;

    }

    /**
     * A resource id of 0 refers to no resource, so this value can mark the absence of a view id.
     */
    public static final int EMPTY_VIEW_ID = 0;

}
