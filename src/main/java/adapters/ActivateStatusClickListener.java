package adapters;

import android.view.View;

import ps.ooredoo.danden.dialogues.ActivateStatusDialogue;

public final class ActivateStatusClickListener implements View.OnClickListener {
    public final int type;

    /**
     * The type picks the onClick branch. 0 returns at once, and any other value reads
     * ActivateStatusDialogue.DEFAULT_VALUE before returning.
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
                int defaultValue = ActivateStatusDialogue.DEFAULT_VALUE;
                return;
            }
        }
    }
}
