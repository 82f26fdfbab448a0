package app.dialog.listeners;

import android.view.View;

import ps.ooredoo.danden.dialogues.UnSuspendDialog;

public final class UnSuspendClickListener implements View.OnClickListener {
    public final int mode;
    public final UnSuspendDialog target;

    public UnSuspendClickListener(UnSuspendDialog unSuspendDialog, int mode) {
        this.mode = mode;
        this.target = unSuspendDialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 closes without confirming. Any other mode runs the confirm callback and then dismisses,
        // so a throwing callback keeps the dialog open.
        switch (mode) {
            case 0:
                target.dismiss();
                break;
            default:
                target.getOnUnsuspendClicked().call();
                target.dismiss();
                break;
        }
    }
}
