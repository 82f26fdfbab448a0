/*
 * Handles a dialog button press by dismissing the dialog, clearing the shared
 * DialogState.shownDialog record and opening the system application-details settings page for this
 * app's own package. The mode only decides how the stored fragment is cast: 0 expects a
 * DialogCopyTune and any other value a DialogGiftNew. Both branches then run the same steps.
 */
package app.dialog.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ps.ooredoo.danden.dialogues.DialogCopyTune;
import ps.ooredoo.danden.dialogues.DialogGiftNew;
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment;

import ui.DialogState;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BaseBottomSheetFragment target;

    public AppSettingsClickListener(BaseBottomSheetFragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0: {
                // If mode 0 was paired with a fragment of another type, this cast throws
                // ClassCastException before the dialog is dismissed.
                DialogCopyTune dialog = (DialogCopyTune) target;
                dialogInterface.dismiss();
                DialogState.shownDialog = null;
                // Open this app's system settings page.
                Context context = dialog.requireContext();
                // requireContext throws IllegalStateException once the fragment is detached, so
                // the button must be pressed while it is still attached.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package scheme with this app's package name points the settings page at this
                // app. The null fragment leaves the URI without a fragment part.
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
                break;
            }
            default: {
                // Every mode other than 0 lands here, so the fragment must be a DialogGiftNew or
                // this cast throws.
                DialogGiftNew dialog = (DialogGiftNew) target;
                dialogInterface.dismiss();
                DialogState.shownDialog = null;
                Context context = dialog.requireContext();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
                break;
            }
        }
    }
}
