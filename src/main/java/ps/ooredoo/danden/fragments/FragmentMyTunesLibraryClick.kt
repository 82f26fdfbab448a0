/*
 * A no-argument function object bound to a FragmentMyTunes that opens the video gallery when the
 * storage permission is granted and asks for it otherwise.
 */
package ps.ooredoo.danden.fragments

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FragmentMyTunesLibraryClick(
    private val tunes: FragmentMyTunes
) : FunctionReferenceImpl(
    0,
    tunes,
    FragmentMyTunes::class.java,
    "onLibraryClicked",
    "onLibraryClicked()V",
    0
), Function0<Any?> {
    /**
     * If permission is granted, launchGallery runs directly; otherwise
     * checkPermissionAndLaunch(false) requests it before picking.
     */
    override fun invoke() {
        if (ContextCompat.checkSelfPermission(
                tunes.requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            tunes.launchGallery()
        } else {
            tunes.checkPermissionAndLaunch(false)
        }
    }
}
