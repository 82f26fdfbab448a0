/*
 * Handles the three taps of the code-entry screen, chosen by the action code given when the
 * listener is built: 0 pops the back stack, 1 asks the fragment to resend the code when it allows,
 * and any other value submits the typed code. Submitting builds a JSON body from the navigation
 * phone number, the trimmed code and the device's ANDROID_ID, then observes the view model's
 * verification LiveData on the fragment's view lifecycle. On an accepted reply it stores both
 * tokens in the shared preference store. It then either opens the main activity directly or first
 * loads plans to choose between the main activity and the subscription screen. Everything is
 * reached through the fragment, which must be attached, since requireContext and
 * viewLifecycleOwner are used throughout.
 */
package ps.ooredoo.danden.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import app.network.Error
import app.network.Success
import app.http.ContextProvider
import ps.ooredoo.danden.R
import ps.ooredoo.danden.main.MainActivityNew
import ps.ooredoo.danden.models.GetPlansBO
import ps.ooredoo.danden.models.RefreshTokenBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.utils.ToastHelper
import ps.ooredoo.danden.utils.handleFragmentFailure
import app.storage.PreferenceStore

class VerificationClickListener(private val fragment: VerificationFragment, action: Int) :
    View.OnClickListener {

    /**
     * Read by onClick to choose a branch; the fragment passes 0, 1 and 2 for its logo, hint and
     * footer views.
     */
    val action = action

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                NavHostFragment.findNavController(fragment).popBackStack()
            }

            1 -> {

                // The fragment's flag gates repeated requests; when it is false the tap does
                // nothing.
                if (fragment.canResend) {
                    fragment.resendOtp()
                }
            }

            else -> {
                var isVerified = true
                // Only the trimmed length is checked, so a five-character entry such as "12345"
                // stops here with a snackbar and no request is sent.
                if (fragment.binding.otpInput.text.toString().trim().length < 6) {
                    Snackbar.make(
                        fragment.binding.otpInput,
                        fragment.resources.getString(R.string.enter_6_digit_otp),
                        0
                    ).show()
                    isVerified = false
                }
                if (isVerified) {

                    // The loading flag is set before the dialog is shown so the dialog reads the
                    // current state; it stays up until one of the observers below clears it.
                    fragment.getNetworkStatusChecker().isLoading = true
                    fragment.showLoadingDialog(fragment.getNetworkStatusChecker().isLoading)
                    // The keyboard is hidden using the title view's window token, which belongs to
                    // the same window as the input.
                    val inputMethodManager = fragment.requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        fragment.binding.titleText.applicationWindowToken,
                        0
                    )
                    val hasMap = JsonObject().apply {
                        addProperty("phoneNumber", fragment.args.phoneNumber)
                        addProperty("otp", fragment.binding.otpInput.text.toString().trim())
                        addProperty(
                            "deviceId",
                            Settings.Secure.getString(
                                fragment.requireContext().contentResolver,
                                Settings.Secure.ANDROID_ID
                            )
                        )
                    }

                    // A new observer is attached on each submit, bound to the view lifecycle so it
                    // stops when the view is destroyed.
                    fragment.viewModel.verificationResponseLiveData(hasMap).observe(
                        fragment.viewLifecycleOwner,
                        Observer {
                            if (it is Success) {
                                // Action 0 is the only reply treated as accepted; any other action
                                // shows the server message instead.
                                if ((it.value as ResponseObject<*>).action == 0) {
                                    // Both tokens are written before any navigation, so the next
                                    // screen can read them from the store.
                                    ContextProvider.getPreferenceStore()
                                        .putValue(
                                            "loginToken",
                                            ((it.value as ResponseObject<*>).data as RefreshTokenBO).token
                                        )



                                    ContextProvider.getPreferenceStore()
                                        .putValue(
                                            "refreshToken",
                                            ((it.value as ResponseObject<*>).data as RefreshTokenBO).refreshToken
                                        )
                                    // In testing mode the plans request is skipped and the user is
                                    // marked logged in straight away.
                                    if(PreferenceStore(fragment.requireContext()).isAppTesting()){
                                        ContextProvider.getPreferenceStore().putValue("IS_LOGGED_IN_USER", true)
                                        // finish only schedules the close, so the start on the
                                        // next line still runs.
                                        fragment.requireActivity().finish()
                                        fragment.requireActivity().startActivity(Intent(fragment.requireContext(), MainActivityNew::class.java))
                                    }else{
                                        // The dialog is raised again for the plans call; this
                                        // observer hides it on the normal path, which is why the
                                        // check further down leaves it alone.
                                        fragment.getNetworkStatusChecker().isLoading = true
                                        fragment.showLoadingDialog(fragment.getNetworkStatusChecker().isLoading)
                                        fragment.viewModel.getPlans().observe(fragment.viewLifecycleOwner, Observer { plansBOResponseEvent ->
                                            fragment.showLoadingDialog(false)
                                            if (plansBOResponseEvent is Success) {

                                                // A reply without plan data marks the user logged in
                                                // and opens the main activity, the same as the error
                                                // branch.
                                                if( (plansBOResponseEvent.value as ResponseObject<*>).data  == null)
                                                {
                                                    ContextProvider.getPreferenceStore().putValue("IS_LOGGED_IN_USER", true)
                                                    fragment.startActivity(
                                                        Intent(
                                                            fragment.requireContext(),
                                                            MainActivityNew::class.java
                                                        )
                                                    )
                                                    fragment.requireActivity().finish()
                                                }else{
                                                    // Plan data is saved before moving to the
                                                    // subscription screen, which is reached through
                                                    // navigation rather than a new activity.
                                                    ContextProvider.getPreferenceStore().saveAllBundles((plansBOResponseEvent.value as ResponseObject<*>).data as GetPlansBO)
                                                    val currentDestination = NavHostFragment.findNavController(fragment).currentDestination
                                                    // Navigating only while still on the verification
                                                    // destination keeps the action from running on
                                                    // another screen, where Navigation throws because
                                                    // the action is unknown there, for example if the
                                                    // LiveData emits again after the first navigation.
                                                    if (currentDestination != null && currentDestination.id == R.id.verificationFragment) {
                                                        NavHostFragment.findNavController(fragment).navigate(R.id.action_verificationFragment_to_singleSubscriptionFragment, Bundle())
                                                    }
                                                }
                                            }else if(plansBOResponseEvent is Error)
                                            {
                                                // A failed plans request still logs the user in and
                                                // opens the main activity; only the token step has
                                                // to succeed.
                                                ContextProvider.getPreferenceStore().putValue("IS_LOGGED_IN_USER", true)
                                                fragment.startActivity(
                                                    Intent(
                                                        fragment.requireContext(),
                                                        MainActivityNew::class.java
                                                    )
                                                )
                                                fragment.requireActivity().finish()

                                            }
                                        })

                                    }
                                } else {
                                    // The server message is preferred; the local wrong-code text
                                    // is used only when it is null.
                                    ToastHelper.showToast(
                                        ((it.value as ResponseObject<*>).message
                                            ?: fragment.getString(R.string.wrong_otp)), fragment.requireContext()
                                    )
                                }
                                // For action 0 outside testing mode the dialog is left for the
                                // plans observer to close; for example, action 1 hides it here,
                                // and so does action 0 in testing mode.
                                if ((it.value as ResponseObject<*>).action != 0 || PreferenceStore(fragment.requireContext()).isAppTesting()) {
                                    fragment.showLoadingDialog(false)
                                }
                            } else if (it is Error) {
                                // Errors go to the shared failure handler before the dialog is
                                // hidden.
                                fragment.handleFragmentFailure(it)
                                fragment.showLoadingDialog(false)
                            }
                        }
                    )
                }
            }
        }
    }
}
