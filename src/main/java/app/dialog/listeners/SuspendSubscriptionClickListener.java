package app.dialog.listeners;

import android.view.View;

import ps.ooredoo.danden.dialogues.DialogSuspendSubscriptionNew;

public final class SuspendSubscriptionClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogSuspendSubscriptionNew target;

    public SuspendSubscriptionClickListener(DialogSuspendSubscriptionNew dialogSuspendSubscriptionNew, int mode) {
        this.mode = mode;
        this.target = dialogSuspendSubscriptionNew;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 is the cancel path and only dismisses. Any other mode calls the confirm callback first and
        // then dismisses, so an exception leaves the dialog shown.
        switch (mode) {
            case 0:
                target.dismiss();
                break;
            default:
                target.getOnSuspendClicked().invoke();
                target.dismiss();
                break;
        }
    }
}
