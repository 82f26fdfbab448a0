/*
 * Closes a dialog on a button press and clears the shared DialogState.shownDialog record, so no
 * dialog is recorded as showing. Every mode does the same two steps. Only the default branch
 * changes the order, clearing the record before dismissing.
 */
package app.dialog.listeners;

import android.content.DialogInterface;

import ui.DialogState;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                dialogInterface.dismiss();
                DialogState.shownDialog = null;
                break;
            case 1:
                dialogInterface.dismiss();
                DialogState.shownDialog = null;
                break;
            case 2:
                dialogInterface.dismiss();
                DialogState.shownDialog = null;
                break;
            default:
                DialogState.shownDialog = null;
                dialogInterface.dismiss();
                break;
        }
    }
}
