package adapters;

import android.view.View;

import ps.ooredoo.danden.dialogues.ActivateStatusDialogue;

public final class ActivateStatusClickListener implements View.OnClickListener {
    public final int type;

    /**
     * The type picks the onClick branch. Both return at once: the activate button has no action
     * yet.
     */
    public ActivateStatusClickListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                return;
            default: {
                return;
            }
        }
    }
}
