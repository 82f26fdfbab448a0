/*
 * Runs the registration screen, which sends a sign-up request built from the form. onCreateView
 * inflates the layout into `binding`, and onViewCreated then uses it to attach text watchers and
 * two button handlers. A register tap goes through validateInputs, then builds a JSON request and
 * observes the LiveData the view model returns for it. On Success with action 2 the screen moves
 * to verification with the normalized phone number. Any other Success action shows the server
 * message, and an Error is passed to handleFragmentFailure.
 */
package ps.ooredoo.danden.register

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.SignInBinding
import androidx.navigation.fragment.NavHostFragment
import app.network.Error
import app.network.Success
import app.watchers.PhoneNumberTextWatcher
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.navigation.LoginFlowBaseFragment
import ps.ooredoo.danden.utils.PhoneNumbers
import ps.ooredoo.danden.utils.ToastHelper
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.SignupViewModel

class RegisterFragment : LoginFlowBaseFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated, and read by every other method,
     * so none of them may run before the view exists.
     */
    private lateinit var binding: SignInBinding
    private lateinit var signupViewModel: SignupViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<SignInBinding>(inflater, R.layout.fragment_register,container, false)
        val rootView = binding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Scoping the provider to this fragment keeps one SignupViewModel per fragment instance,
        // so it survives configuration changes.
        signupViewModel =  ViewModelProvider(this).get(SignupViewModel::class.java)

        binding.nameInput.addTextChangedListener(PhoneNumberTextWatcher(binding.nameInput, requireContext(),
            R.font.rubik_bold, R.font.rubik_regular))

        binding.phoneInput.addTextChangedListener(PhoneNumberTextWatcher(binding.phoneInput, requireContext(),
            R.font.rubik_bold, R.font.rubik_regular))
        binding.passwordInput.addTextChangedListener(PhoneNumberTextWatcher(binding.passwordInput, requireContext(),
            R.font.rubik_bold, R.font.rubik_regular))

        // Sign-in link: moves to the sign-in screen through the generated directions without
        // validating anything.
        binding.signInButton.setOnClickListener{
            NavHostFragment.findNavController(this).navigate(RegisterFragmentDirections.registerFragmentSignIn())
        }

        binding.registerButton.setOnClickListener{
            validateAndSignUp(this, binding)
        }
    }


    /**
     * Does nothing past hiding the keyboard unless validateInputs passes. Otherwise it shows the
     * loading dialog, sends the request and reacts to each state the returned LiveData emits.
     */
    private fun validateAndSignUp(registerFragment: RegisterFragment, binding: SignInBinding) {
        hideKeyboard(requireContext(), binding.registerButton)
        val hasValidInput = validateInputs(registerFragment, binding)
        if (hasValidInput) {
            getNetworkStatusChecker()
            registerFragment.showLoadingDialog(true)
            hideKeyboard(requireContext(), binding.registerButton)
            // validateInputs has already rejected text for which normalizeMobileNumber returns
            // null, and the `!!` at the navigation below relies on that.
            val phoneNo = binding.phoneInput.text?.toString()?.trim()
            val phoneResponse = PhoneNumbers.normalizeMobileNumber(phoneNo)
            val registerRequest = JsonObject()
            registerRequest.addProperty("fullName", registerFragment.binding.nameInput.text.toString().trim())
            registerRequest.addProperty("phoneNumber", phoneResponse)
            registerRequest.addProperty("password", registerFragment.binding.passwordInput.text.toString().trim())
            // The ANDROID_ID secure setting is sent as "deviceId" next to the name, normalized
            // phone and trimmed password.
            val deviceId = android.provider.Settings.Secure.getString(
                requireContext().contentResolver,
                android.provider.Settings.Secure.ANDROID_ID
            )
            registerRequest.addProperty("deviceId", deviceId)
            val response = signupViewModel.signUpResponseLiveData(registerRequest)
            // Each register tap creates a new LiveData and observer. Tying the observer to
            // viewLifecycleOwner removes it when the view is destroyed.
            response.observe(viewLifecycleOwner) { dataState ->
                registerFragment.showLoadingDialog(false)
                when (dataState) {
                    is Success -> {
                        val signupDataResponse = dataState.data as ResponseObject<*>
                        // Only action 2 counts as a completed sign-up. Any other value shows the
                        // server message as a toast, and nothing is shown when the message is
                        // null.
                        if (signupDataResponse.action!=2) {
                            signupDataResponse.message?.let { ToastHelper.showToast(it, requireContext(), 1) }

                        } else {
                            hideKeyboard(requireContext(), binding.registerButton)
                            // Navigating only while the current destination is still
                            // registerFragment stops a second emission or a repeated tap from
                            // firing the action from another screen, where the navigation
                            // controller would not find it.
                            val destinationId = NavHostFragment.findNavController(registerFragment).currentDestination?.id
                            if(destinationId==R.id.registerFragment)
                                // Passes false and the normalized phone number as the verification
                                // screen's arguments.
                                NavHostFragment.findNavController(registerFragment).navigate(
                                    RegisterFragmentDirections.actionRegisterFragmentToVerificationFragment(false,phoneResponse!!)
                                )
                        }
                    }

                    is Error -> {
                        registerFragment.handleFragmentFailure(dataState)
                    }

                    else -> { }
                }
            }
        }
    }

    // Hides the soft keyboard from the window of the given view
    private fun hideKeyboard(context: Context, view: View) {
        // Flags value 0 hides the keyboard unconditionally for the window that the given view
        // belongs to.
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
    }

    /**
     * Checks run in fixed order: name, phone, password, terms box, then phone format. The first
     * failure shows one Snackbar and returns false. For example, an empty name with the terms box
     * unchecked reports only the missing name.
     */
    private fun validateInputs(
        registerFragment: RegisterFragment,
        binding: SignInBinding
    ): Boolean {
        if (TextUtils.isEmpty(registerFragment.binding.nameInput.text.toString().trim())) {
            val noNameMessage = requireContext().resources.getString(R.string.name_field_required)
            Snackbar.make(binding.nameInput, noNameMessage, Snackbar.LENGTH_LONG).show()
            return false
        }

        if (TextUtils.isEmpty(registerFragment.binding.phoneInput.text.toString().trim())) {
            val noPhoneMessage = requireContext().resources.getString(R.string.phone_number_field_required)
            Snackbar.make(binding.nameInput, noPhoneMessage, Snackbar.LENGTH_LONG).show()
            return false
        }

        if (TextUtils.isEmpty(registerFragment.binding.passwordInput.text.toString().trim())) {
            val noPasswordMessage = requireContext().resources.getString(R.string.password_field_required)
            Snackbar.make(binding.nameInput, noPasswordMessage, Snackbar.LENGTH_LONG).show()
            return false
        }

        if (!registerFragment.binding.termsCheckBox.isChecked) {
            val noConditionsMessage = requireContext().resources.getString(R.string.check_terms_conditions)
            Snackbar.make(binding.nameInput, noConditionsMessage, Snackbar.LENGTH_LONG).show()
            return false
        }

        // The format check runs last, so it only sees a non-empty phone after every other check
        // has passed. A null from normalization means the number is rejected.
        val phoneNo = registerFragment.binding.phoneInput.text.toString().trim()
        val phoneResponse = PhoneNumbers.normalizeMobileNumber(phoneNo)

        if (phoneResponse == null) {
            val invalidPhoneMessage = requireContext().resources.getString(R.string.enter_valid_phone_number)
            Snackbar.make(binding.nameInput, invalidPhoneMessage, Snackbar.LENGTH_LONG).show()
            return false
        }

        return true
    }

}
