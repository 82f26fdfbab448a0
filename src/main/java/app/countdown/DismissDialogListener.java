package app.countdown;

import android.content.DialogInterface;

import dialog.DialogHolder;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Clears the shared holder so it never points at a dismissed dialog.
        DialogHolder.dialog = null;
        dialogInterface.dismiss();
    }

}
