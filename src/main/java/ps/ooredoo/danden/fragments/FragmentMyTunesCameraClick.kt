/*
 * A no-argument function object bound to a FragmentMyTunes that opens the camera when the storage
 * permission is granted and asks for it otherwise.
 */
package ps.ooredoo.danden.fragments

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FragmentMyTunesCameraClick(
    private val tunes: FragmentMyTunes
) : FunctionReferenceImpl(
    0,
    tunes,
    FragmentMyTunes::class.java,
    "onCameraClicked",
    "onCameraClicked()V",
    0
), Function0<Any?> {
    /**
     * If permission is granted, launchCamera runs directly; otherwise
     * checkPermissionAndLaunch(true) requests it and launches afterwards.
     */
    override fun invoke() {
        if (ContextCompat.checkSelfPermission(
                tunes.requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            tunes.launchCamera()
        } else {
            tunes.checkPermissionAndLaunch(true)
        }
    }
}
