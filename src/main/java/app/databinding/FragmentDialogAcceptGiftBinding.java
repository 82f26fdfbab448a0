package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for fragment_dialog_accept_gift (DialogAcceptGift): the accept button, title, message,
 * cancel text and the line. DialogAcceptGift looks the views up itself and passes them here.
 */
public final class FragmentDialogAcceptGiftBinding {
    public final ConstraintLayout root;
    public final AppCompatButton acbAcceptGift;
    public final AppCompatTextView actvAcceptGift;
    public final AppCompatTextView actvAcceptMessage;
    public final AppCompatTextView actvCancelAccept;
    public final View line;

    public FragmentDialogAcceptGiftBinding(ConstraintLayout root, AppCompatButton acbAcceptGift, AppCompatTextView actvAcceptGift,
                                           AppCompatTextView actvAcceptMessage, AppCompatTextView actvCancelAccept, View line) {
        this.root = root;
        this.acbAcceptGift = acbAcceptGift;
        this.actvAcceptGift = actvAcceptGift;
        this.actvAcceptMessage = actvAcceptMessage;
        this.actvCancelAccept = actvCancelAccept;
        this.line = line;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
