/*
 * Base for login-flow screens: it applies the saved language in onCreate and manages a single
 * untitled, non-cancelable loading dialog built on the host activity.
 */
package ps.ooredoo.danden.navigation

import android.app.Dialog
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.Fragment
import locale.LocaleHelper
import app.network.NetworkStatusChecker

open class LoginFlowBaseFragment : Fragment() {

    private val networkStatusChecker = lazy {
        requireActivity().getSystemService(ConnectivityManager::class.java)
        NetworkStatusChecker()
    }

    var loadingDialog: Dialog? = null

    fun getNetworkStatusChecker() = networkStatusChecker.value

    fun showLoadingDialog(show: Boolean) {
        if (show) {
            loadingDialog = loadingDialog ?: Dialog(requireActivity())
            loadingDialog?.let {
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                it.setCancelable(false)
                it.setTitle("Loading ...")
                it.show()
            }
        } else {
            // Clearing the reference after dismissing makes the next show build a fresh Dialog,
            // while repeated shows without a hide reuse the existing one.
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.setLocale(requireContext(), LocaleHelper.getSavedLanguage())
    }
}
