/*
 * Carries eight already-found views of the subscribe dialog as final fields. There is no inflate
 * or bind, so the caller does every lookup and passes each view to the constructor, and nothing
 * here checks them for null or ties them to ids.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for layout_dialog_pray_rbt_subscribe (DialogPrayRBT, which looks its views up itself):
 * cancel, title, subscribe button, divider, the text block and its confirmation and deduction texts.
 */
public final class LayoutDialogPrayRbtSubscribeBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView actvCancelPrayRBT;
    public final AppCompatTextView actvChangePassword;
    public final AppCompatButton actvSubscribeNow;
    public final View line;
    public final ConstraintLayout lytDialogRbtPray;
    public final AppCompatTextView prayRbtTextConfirmation;
    public final AppCompatTextView prayRbtTextDeduction;

    /**
     * Arguments map one to one onto fields in this order. root and lytDialogRbtPray share a type,
     * so only their position tells them apart.
     */
    public LayoutDialogPrayRbtSubscribeBinding(ConstraintLayout root, AppCompatTextView actvCancelPrayRBT,
            AppCompatTextView actvChangePassword, AppCompatButton actvSubscribeNow, View line,
            ConstraintLayout lytDialogRbtPray, AppCompatTextView prayRbtTextConfirmation,
            AppCompatTextView prayRbtTextDeduction) {
        this.root = root;
        this.actvCancelPrayRBT = actvCancelPrayRBT;
        this.actvChangePassword = actvChangePassword;
        this.actvSubscribeNow = actvSubscribeNow;
        this.line = line;
        this.lytDialogRbtPray = lytDialogRbtPray;
        this.prayRbtTextConfirmation = prayRbtTextConfirmation;
        this.prayRbtTextDeduction = prayRbtTextDeduction;
    }

    /**
     * Returns whatever view was passed as root, unchanged.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
