/*
 * Signs a user in by phone number. onCreateView inflates the data-bound layout, and onViewCreated
 * sets up input formatting, the button and the view model. On click, the field text becomes an
 * international number and is sent with the device's ANDROID_ID through LoginViewModel. Each
 * result arriving on the observed LiveData decides whether to open verification, show a toast or
 * delegate the error.
 */
package ps.ooredoo.danden.signin

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.PhoneLoginBindingBase
import androidx.navigation.fragment.NavHostFragment
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.SignUpModel
import ps.ooredoo.danden.navigation.LoginFlowBaseFragment
import ps.ooredoo.danden.utils.ToastHelper
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.LoginViewModel
import app.watchers.PhoneNumberTextWatcher

class SigninFragment : LoginFlowBaseFragment() {
    lateinit var binding: PhoneLoginBindingBase
    private lateinit var signInViewModel: LoginViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_signin, container, false)
        return binding.root

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {


        val textField = binding.editText

        // The watcher receives the field itself plus two font resources to style the number as it
        // is typed.
        val phoneNumberTextWatcher = PhoneNumberTextWatcher(
            textField,
            requireContext(),
            R.font.ooredoo_heavy,
            R.font.notosans_regular
        )
        textField.addTextChangedListener(phoneNumberTextWatcher)
        binding.actionButton.setOnClickListener {
            // The keyboard is hidden before the request so the loading dialog and any toast are
            // not covered by it.
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                it.applicationWindowToken,
                0
            )
            callLoginApi()
        }
        // Clicks arrive only after onViewCreated returns, so this lateinit field is set before
        // callLoginApi can read it.
        signInViewModel = ViewModelProvider(this)[LoginViewModel::class.java]

    }

    private fun callLoginApi() {
        showLoadingDialog(true)
        val number = binding.editText.text?.toString()?.trim().toString()
        // Drop the leading zero of a local number before adding the country code
        val trimmedNumber =
            if (number.length > 1 && number.startsWith("0")) number.substring(1) else number

        val mobile = "+970$trimmedNumber"
        val deviceId = Settings.Secure.getString(
            requireContext().contentResolver,
            Settings.Secure.ANDROID_ID
        )

        val signUpModel = SignUpModel(mobile, deviceId)
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        signInViewModel.signInResponseLiveData(signUpModel).observe(viewLifecycleOwner) {
            // The dialog is closed on every emission, whether it is a success or a failure.
            showLoadingDialog(false)
            if (it is Success) {
                // Only action 2 leads on to the verification screen. Any other action shows the
                // server message, or the invalid-credentials string if that message is null.
                if ((it.body as ResponseObject<*>).action == 2) {
                    val navController = NavHostFragment.findNavController(this)
                    val phoneNumber = signUpModel.phoneNumber
                        ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                    val arguments = Bundle()
                    // fromLogin is set to false for the verification screen, while phoneNumber
                    // carries the prefixed number that was sent.
                    arguments.putBoolean("fromLogin", false)
                    arguments.putString("phoneNumber", phoneNumber)
                    navController.navigate(
                        R.id.action_signinFragment_to_verificationFragment,
                        arguments
                    )
                } else ToastHelper.showToast(
                    (it.body as ResponseObject<*>).message ?: getString(R.string.invalid_username_and_password),
                    requireContext()
                )
            } else if (it is Error)
                // Result types other than Success and Error only close the dialog.
                handleFragmentFailure(it)
        }
    }
}
