package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The contacts permission that the contact pickers need. A refused or missing context counts as
 * not granted. The request answers in the fragment's onRequestPermissionsResult with code 100.
 */
object PermissionChecker {
    const val CONTACTS_REQUEST_CODE = 100

    @JvmStatic
    fun hasContactsPermission(context: Context?): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun requestContactsPermission(fragment: Fragment) {
        fragment.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), CONTACTS_REQUEST_CODE)
    }
}
