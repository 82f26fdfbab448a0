package app.dialog.listeners;

import android.view.View;

import ps.ooredoo.danden.dialogues.DialogUnassign;

public final class UnassignClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogUnassign target;

    public UnassignClickListener(DialogUnassign dialogUnassign, int mode) {
        this.mode = mode;
        this.target = dialogUnassign;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 just closes. Any other mode runs onUnassignClicked before dismiss, so a throwing callback
        // leaves the dialog on screen.
        switch (mode) {
            case 0:
                target.dismiss();
                break;
            default:
                target.getOnUnassignClicked().invoke();
                target.dismiss();
                break;
        }
    }
}
