/*
 * Receives the outcome of a single runtime permission request made through the Dexter library for
 * the tunes screen. When the permission is granted, it starts the camera or the gallery according
 * to the flag given at construction. When it is permanently denied, it opens this app's system
 * settings page so the user can grant it there. When Dexter asks for a rationale, it continues the
 * request at once without showing any explanation.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import ps.ooredoo.danden.fragments.FragmentMyTunes;

public final class MyTunesPermissionListener implements PermissionListener {
    /**
     * true means the permission was requested for the camera, and false means it was requested for
     * the gallery. It decides which launcher runs on grant.
     */
    public final boolean $isCamera;
    public final FragmentMyTunes tunes;

    public MyTunesPermissionListener(boolean z, FragmentMyTunes fragmentMyTunes) {
        this.$isCamera = z;
        this.tunes = fragmentMyTunes;
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionDeniedResponse, "response");
        // A denial that is not permanent does nothing, so the user can simply tap again to be
        // asked again.
        if (permissionDeniedResponse.isPermanentlyDenied()) {
            FragmentMyTunes fragmentMyTunes = this.tunes;
            // The "package:" URI naming this app tells the settings screen which app's details
            // page to open.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", fragmentMyTunes.requireActivity().getPackageName(), null));
            // The fragment's gallery launcher is reused to start the settings screen, so whatever
            // handles that launcher's result also receives the return from settings.
            fragmentMyTunes.getGalleryLauncher().launch(intent);
        }
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionGrantedResponse, "response");
        // The camera and gallery paths share this one listener, and the flag is the only thing
        // that tells them apart.
        if (this.$isCamera) {
            FragmentMyTunes fragmentMyTunes = this.tunes;
            int i = FragmentMyTunes.DEFAULT_TAB;
            fragmentMyTunes.launchCamera();
        } else {
            FragmentMyTunes fragmentMyTunes2 = this.tunes;
            int i2 = FragmentMyTunes.DEFAULT_TAB;
            fragmentMyTunes2.launchGallery();
        }
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionRequest, "permission");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionToken, "token");
        // Continuing the request without showing anything makes the system permission dialog
        // appear again straight away.
        permissionToken.continuePermissionRequest();
    }
}
