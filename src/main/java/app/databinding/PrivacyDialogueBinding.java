package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the privacy sheet (layout layout_privacy_dialogue): two radio choices and
 * Cancel/Done texts. The caller finds the views.
 */
public final class PrivacyDialogueBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView actvCancel;
    public final TextView actvDone;
    public final View line;
    public final RadioButton rbEveryone;
    public final RadioButton rbMyContacts;

    /** kind: the layout's number in the shrunk build, kept by callers that build it by hand. */
    public PrivacyDialogueBinding(ConstraintLayout root, TextView actvCancel, TextView actvDone, View line,
            RadioButton rbEveryone, RadioButton rbMyContacts, int kind) {
        this.root = root;
        this.actvCancel = actvCancel;
        this.actvDone = actvDone;
        this.line = line;
        this.rbEveryone = rbEveryone;
        this.rbMyContacts = rbMyContacts;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
