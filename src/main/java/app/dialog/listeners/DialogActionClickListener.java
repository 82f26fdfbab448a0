/*
 * Handles the logout dialog's two buttons. Mode 0 runs its onLogout callback, any other mode runs
 * onCancel, and the dialog is dismissed afterwards either way.
 */
package app.dialog.listeners;

import android.view.View;

import ps.ooredoo.danden.dialogues.LogoutDialog;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int mode;
    public final LogoutDialog target;

    public DialogActionClickListener(LogoutDialog logoutDialog, int mode) {
        this.mode = mode;
        this.target = logoutDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Because the callback comes first, an exception from it keeps the dialog shown.
                target.onLogout.invoke();
                target.dismiss();
                break;
            default:
                target.onCancel.invoke();
                target.dismiss();
                break;
        }
    }
}
