/*
 * Shows a form where the user types a problem description and sends it to the server through
 * ReportProblemViewModel. onCreateView inflates the layout, checks that each required child view
 * exists and builds the binding, which onViewCreated and onClick then use, so the binding must be
 * set before either of them runs. On submit, onClick checks the text, turns on the loading state,
 * wraps the text as a plain-text request body and observes the LiveData that reportProblem
 * returns. A Success result resets the form and shows a toast, while an Error result goes to
 * handleFragmentFailure.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import app.databinding.FragmentReportProblemBinding
import androidx.navigation.fragment.NavHostFragment
import okhttp3.MediaType
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.ReportProblemViewModel
import okhttp3.RequestBody

class FragmentReportProblem : BaseFragment(), View.OnClickListener {

    /**
     * Assigned only in onCreateView, and only when every lookup succeeds; reading it before then
     * throws UninitializedPropertyAccessException, as Kotlin does for any lateinit property.
     */
    lateinit var binding: FragmentReportProblemBinding
    /**
     * Scoped to this fragment and created lazily on first access, so it is not created until the
     * first submit.
     */
    private val viewModel: ReportProblemViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_report_problem, container, false)

        // Looks up every required child view; the first one that is missing is reported by its resource name
        var missingId = R.id.acbSubmit
        run {
            val acbSubmit = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.acbSubmit) as AppCompatButton? ?: return@run
            missingId = R.id.acetProblemText
            val acetProblemText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.acetProblemText) as AppCompatEditText? ?: return@run
            missingId = R.id.acivScreenshot
            val acivScreenshot = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.acivScreenshot) as ImageView? ?: return@run
            missingId = R.id.actvAddScreenshot
            val actvAddScreenshot = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvAddScreenshot) as AppCompatTextView? ?: return@run
            missingId = R.id.actvDescribeProblem
            val actvDescribeProblem = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvDescribeProblem) as AppCompatTextView? ?: return@run
            missingId = R.id.actvReport
            val actvReport = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvReport) as AppCompatTextView? ?: return@run
            missingId = R.id.ivAddScreenshot
            val ivAddScreenshot = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.ivAddScreenshot) as ImageView? ?: return@run
            missingId = R.id.ivBack
            val ivBack = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.ivBack) as ImageView? ?: return@run
            missingId = R.id.lytAddScreenshot
            val lytAddScreenshot = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.lytAddScreenshot) as ConstraintLayout? ?: return@run
            missingId = R.id.mid_separator
            // Kept as a plain View with no cast, so any view type under this ID is accepted.
            val midSeparator = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.mid_separator) ?: return@run
            missingId = R.id.topLayout
            val topLayout = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.topLayout) as ConstraintLayout? ?: return@run
            missingId = R.id.top_separator
            val topSeparator = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.top_separator) ?: return@run

            // The cast of the inflated root throws ClassCastException if the layout's root is not
            // a NestedScrollView.
            binding = FragmentReportProblemBinding(
                view as NestedScrollView,
                acbSubmit,
                acetProblemText,
                acivScreenshot,
                actvAddScreenshot,
                actvDescribeProblem,
                actvReport,
                ivAddScreenshot,
                ivBack,
                lytAddScreenshot,
                midSeparator,
                topLayout,
                topSeparator
            )
            // run is inline, so this return leaves onCreateView itself; the code after the block
            // only runs when a lookup failed.
            return binding.root as NestedScrollView
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Fails the inflation and names the missing view by its resource name rather than its
        // numeric ID.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack -> NavHostFragment.findNavController(this).popBackStack()
            R.id.acbSubmit -> {
                // Trimming before the check makes whitespace-only input count as empty: "   "
                // becomes "" and gets the error below.
                val text = (binding.acetProblemText as AppCompatEditText).text?.trim()?.toString()
                if (text.isNullOrEmpty()) {
                    (binding.acetProblemText as AppCompatEditText).error = "Message required"
                    // Returns before the loading state or any request starts, so nothing has to be
                    // undone.
                    return
                } else {
                    (binding.acetProblemText as AppCompatEditText).error = null
                }

                getNetworkStatusChecker()
                // Turned off again in the observer whichever result comes back.
                setLoading(true)

                // Sends the trimmed text as a text/plain body using the OkHttp 3 create(MediaType,
                // String) overload.
                val message = RequestBody.create(MediaType.parse("text/plain"), text)

                val liveData = viewModel.reportProblem(null, message)
                // The observer is bound to the view lifecycle, so it stops getting results once
                // the view is destroyed; each submit tap registers an observer on the LiveData
                // that call returns.
                liveData.observe(viewLifecycleOwner) {
                    setLoading(false)
                    if (it is Success) {
                        // The Success payload is expected to be a ResponseObject; its message text
                        // is used for the toast.
                        val message1 = (it.data as ResponseObject<*>).message
                        (binding.acetProblemText as AppCompatEditText).text?.clear()
                        (binding.acivScreenshot as ImageView).visibility = View.GONE
                        (binding.actvAddScreenshot as AppCompatTextView).visibility = View.VISIBLE
                        (binding.ivAddScreenshot as ImageView).visibility = View.VISIBLE
                        // Uses a fixed "Success" text when the server sends a null or empty
                        // message.
                        val toastText = if (message1.isNullOrEmpty()) "Success" else message1
                        Toast.makeText(requireContext(), toastText, Toast.LENGTH_LONG).show()
                        val response = it.data as ResponseObject<*>
                        if (response.action != 0) {
                            response.action
                        }
                    } else if (it is Error) {
                        handleFragmentFailure(it)
                    }
                }
            }
        }
    }

    /**
     * Runs after onCreateView, so the binding is already set when the listeners are attached to it
     * here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.ivBack as ImageView).setOnClickListener(this)
        (binding.acbSubmit as AppCompatButton).setOnClickListener(this)
        (binding.ivAddScreenshot as ImageView).setOnClickListener(this)
    }
}
