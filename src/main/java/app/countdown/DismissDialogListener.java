/*
 * Dialog button handler that clears the shared DialogState.shownDialog reference and then
 * dismisses the clicked dialog.
 */
package app.countdown;

import android.content.DialogInterface;

import ui.DialogState;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogState.shownDialog = null;
        dialogInterface.dismiss();
    }

}
