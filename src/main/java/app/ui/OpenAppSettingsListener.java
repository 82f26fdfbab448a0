package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.x_2;

import kotlin.jvm.internal.Intrinsics;

import dialog.DialogHolder;

import ps.ooredoo.danden.fragments.FragmentAssignToContacts;

/**
 * A dialog button handler that opens this app's details page in the system settings.
 */
public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final FragmentAssignToContacts contacts;

    public OpenAppSettingsListener(FragmentAssignToContacts fragmentAssignToContacts) {
        this.contacts = fragmentAssignToContacts;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = FragmentAssignToContacts.ZERO_VALUE;
        x_2 fragment = this.contacts;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The dialog is dismissed and DialogHolder.current cleared before leaving the app.
        dialogInterface.dismiss();
        DialogHolder.current = null;
        Context context = fragment.F0();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package URI, such as package:<name>, selects this app's own page instead of the
        // general settings list.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(uri, "fromParts(...)");
        intent.setData(uri);
        context.startActivity(intent);
    }
}
