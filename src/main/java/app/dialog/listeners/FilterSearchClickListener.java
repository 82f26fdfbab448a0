package app.dialog.listeners;

import android.view.View;

import ps.ooredoo.danden.dialogues.DialogFilterSearch;

public final class FilterSearchClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogFilterSearch target;

    public FilterSearchClickListener(DialogFilterSearch dialogFilterSearch, int mode) {
        this.mode = mode;
        this.target = dialogFilterSearch;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 closes without applying. Any other mode passes the current currentType to
        // onTypeSelected, which may still be its initial value, and then dismisses.
        switch (mode) {
            case 0:
                target.dismiss();
                break;
            default:
                target.getOnTypeSelected().invoke(target.getCurrentType());
                target.dismiss();
                break;
        }
    }
}
