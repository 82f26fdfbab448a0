/*
 * Base for screens hosted by MainActivityNew that gives them an error panel, a loading switch and
 * handling for failed requests. onAttach and then onActivityCreated store the host in mActivity,
 * which setLoading uses to show or dismiss the progress dialog. onViewCreated looks up the error
 * panel views, so showErrorMessage and hideErrorView only take effect after it runs and when the
 * layout contains layout_error_loading_root. handleError turns a failed request into either a
 * message in that panel or a jump to the login screen.
 */
package ps.ooredoo.danden.navigation

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import locale.LocaleHelper
import app.network.Error
import app.network.NetworkStatusChecker
import ps.ooredoo.danden.R
import ps.ooredoo.danden.main.MainActivityNew
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.utils.goToLoginScreen

abstract class BaseFragment : Fragment() {

    lateinit var mActivity: MainActivityNew

    private val networkStatusChecker = lazy {
        requireActivity().getSystemService(ConnectivityManager::class.java)
        NetworkStatusChecker()
    }

    fun getNetworkStatusChecker() = networkStatusChecker.value

    protected var errorRootView: View? = null
    private var errorLayout: View? = null
    private var errorMessageView: AppCompatTextView? = null
    private var retryButton: AppCompatButton? = null

    fun hideErrorView() {
        errorRootView?.visibility = View.GONE
    }

    /**
     * Cases are checked top to bottom, so a server-flagged error is reported as no connection
     * whatever its code, and a null error shows the panel with an empty message. For any other
     * code the body is parsed as a ResponseObject, and a message of space, quoted Invalid, space
     * becomes Invalid after trimming and quote removal. A missing body (Gson yields null and the
     * cast throws), bad JSON or an empty message falls back to unknownErrorString.
     */
    fun handleError(error: Error?, retryAction: (() -> Unit)?) {
        val unknownErrorString = "We couldn't complete this action\nPlease try again later"
        when {
            error == null -> showErrorMessage("", retryAction)
            error.isServerError -> showErrorMessage(getString(R.string.no_connection_error_message), retryAction)
            error.code == 500 -> showErrorMessage(getString(R.string.server_error_message), retryAction)
            error.code == 403 -> goToLoginScreen()
            else -> {
                var errorMessage = try {
                    val type = object : TypeToken<ResponseObject<Any>>() {}.type
                    val errorResponseObject = Gson().fromJson<Any?>(error.body?.string(), type) as ResponseObject<Any>
                    errorResponseObject.message?.trim()?.replace("\"", "")
                } catch (e: Exception) {
                    unknownErrorString
                }
                errorMessage = if (errorMessage.isNullOrEmpty()) unknownErrorString else errorMessage
                showErrorMessage(errorMessage, retryAction)
            }
        }
    }

    fun showErrorMessage(errorMessage: String, retry: (() -> Unit)?) {
        errorRootView?.visibility = View.VISIBLE
        errorLayout?.visibility = View.VISIBLE
        errorMessageView?.text = errorMessage
        // The listener is replaced on every call, so only the latest retry action runs; a null
        // retry leaves a button that does nothing.
        retryButton?.setOnClickListener { retry?.invoke() }
    }

    open fun setLoading(isLoading: Boolean) {
        if (::mActivity.isInitialized) {
            with(mActivity) {
                if (isLoading)
                    showProgressDialog()
                else
                    dismissProgressDialog()
            }
        }
    }

    /** FragmentAlbumPlayer's first load, in onViewCreated, reads mActivity: onActivityCreated comes after that. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigns only when the host is a MainActivityNew; otherwise mActivity stays unset until
        // onActivityCreated.
        if (context is MainActivityNew) mActivity = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws ClassCastException if the host is not a MainActivityNew.
        mActivity = activity as MainActivityNew
        javaClass.canonicalName.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.setLocale(requireContext(), LocaleHelper.getSavedLanguage())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Intercept all touch events to the fragment
        view.isClickable = true

        errorRootView = view.findViewById(R.id.layout_error_loading_root)
        errorLayout = errorRootView?.findViewById(R.id.layout_error)
        errorMessageView = errorRootView?.findViewById(R.id.tv_error_message)
        retryButton = errorRootView?.findViewById(R.id.btn_error_retry)

        errorRootView?.findViewById<ProgressBar>(R.id.pb_loading_data)
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
