package app.dialog.listeners;

import android.view.View;

import ps.ooredoo.danden.dialogues.UnsubPrayRbtDialog;

public final class UnsubPrayRbtClickListener implements View.OnClickListener {
    public final int mode;
    public final UnsubPrayRbtDialog target;

    public UnsubPrayRbtClickListener(UnsubPrayRbtDialog unsubPrayRbtDialog, int mode) {
        this.mode = mode;
        this.target = unsubPrayRbtDialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 only closes the dialog. Any other mode calls onUnsubClicked before dismissing, so
        // the dialog stays up if it throws.
        switch (mode) {
            case 0:
                target.dismiss();
                break;
            default:
                target.getOnUnsubClicked().call();
                target.dismiss();
                break;
        }
    }
}
