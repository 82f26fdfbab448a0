/*
 * Handles a dialog button by dismissing the dialog, clearing DialogState.shownDialog, and opening
 * the system application-details settings screen for this app. The fragment's context supplies the
 * package name.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import ui.DialogState;

import ps.ooredoo.danden.fragments.FragmentAssignToContacts;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final FragmentAssignToContacts contacts;

    public OpenAppSettingsListener(FragmentAssignToContacts fragmentAssignToContacts) {
        this.contacts = fragmentAssignToContacts;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment = this.contacts;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The dialog is dismissed and DialogState.shownDialog cleared before leaving the app.
        dialogInterface.dismiss();
        DialogState.shownDialog = null;
        // requireContext throws IllegalStateException if the fragment is detached, and by then the
        // dialog has already been dismissed.
        Context context = fragment.requireContext();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // This builds a URI of the form "package:" plus the app's package name, which tells the
        // settings action which app's details to show.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(uri, "fromParts(...)");
        intent.setData(uri);
        context.startActivity(intent);
    }
}
