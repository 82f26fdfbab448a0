package app.dialog.listeners;

import android.view.View;

import ps.ooredoo.danden.dialogues.DialogConfirmationGeneric;

public final class ConfirmationClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogConfirmationGeneric target;

    public ConfirmationClickListener(DialogConfirmationGeneric dialog, int mode) {
        this.mode = mode;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 (cancel) fires onCancel and any other mode fires onConfirm. The listener runs
        // before dismiss, so the dialog is still showing when it is called.
        switch (mode) {
            case 0:
                target.getListener().onCancel();
                target.dismiss();
                break;
            default:
                target.getListener().onConfirm();
                target.dismiss();
                break;
        }
    }
}
