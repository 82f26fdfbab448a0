package app.dialog.listeners;

import android.view.View;

import ps.ooredoo.danden.dialogues.DialogPlayerMore;

public final class PlayerMoreClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogPlayerMore target;

    public PlayerMoreClickListener(DialogPlayerMore dialogPlayerMore, int mode) {
        this.mode = mode;
        this.target = dialogPlayerMore;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 invokes onAddToPlaylist and every other mode invokes onShareTune. Dismiss comes
        // last, so the action runs while the dialog is still visible.
        switch (mode) {
            case 0:
                target.onAddToPlaylist.invoke();
                target.dismiss();
                break;
            default:
                target.onShareTune.invoke();
                target.dismiss();
                break;
        }
    }
}
