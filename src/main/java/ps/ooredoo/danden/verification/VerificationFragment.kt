/*
 * Runs the code-entry screen of the login flow: it inflates its binding once, wires three views to
 * VerificationClickListener with action codes 0, 1 and 2, and owns the resend timer and the resend
 * request. On view creation it either starts a two-minute countdown or resends at once, depending
 * on the navigation arguments, and it starts a remote config fetch. While started it listens for
 * the SMS Retriever consent broadcast through VerificationSmsReceiver, registering in onStart and
 * unregistering in onStop. The click listener reads its binding, view model, arguments and
 * canResend flag directly.
 */
package ps.ooredoo.danden.verification

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import callbacks.FragmentCallback
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.JsonObject
import app.countdown.TargetedCountDownTimer
import app.databinding.AbstractOtpVerificationBinding
import app.ui.UserTypeRef
import navargs.VerificationFragmentArgs
import app.network.Error
import app.network.Success
import app.http.ContextProvider
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.navigation.LoginFlowBaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.VerificationViewModel

class VerificationFragment : LoginFlowBaseFragment() {

    /**
     * Inflated on first access of binding and kept for the fragment's lifetime, so onCreateView
     * returns the same root each time it is called.
     */
    private val bindingLazy = lazy {
        AbstractOtpVerificationBinding.inflate(layoutInflater)
    }
    val binding get() = bindingLazy.value
    val prefs = ContextProvider.getPreferenceStore()
    /**
     * Assigned in onViewCreated; resendOtp and the click listener must not run before that.
     */
    lateinit var viewModel: VerificationViewModel
    /**
     * Checked by the resend tap; startCountdown does not change it, and onPause sets it back to
     * true.
     */
    @JvmField var canResend = true
    /**
     * Only one timer is kept; each new start and onPause cancel the previous one when it exists.
     */
    private lateinit var countDownTimer: CountDownTimer
    val args: VerificationFragmentArgs by navArgs()

    private lateinit var remoteConfig: FirebaseRemoteConfig

    private val smsReceiver = VerificationSmsReceiver(this)

    /**
     * Registered as a field initializer because activity result registration has to happen before
     * the fragment is created; it is released in onDestroy.
     */
    val smsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentCallback(12, this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        smsLauncher.unregister()
    }

    override fun onPause() {
        super.onPause()
        // The timer may never have been created, so it is checked first.
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        canResend = true
    }

    override fun onStop() {
        // Matches the registration in onStart; unregistering a receiver that is not registered
        // throws, so the two must stay paired.
        requireActivity().unregisterReceiver(smsReceiver)
        Log.d("Rami", "UnRegistered receiver")
        super.onStop()

    }



    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // From API 33 the flags argument marks the receiver as exported, which it needs to be to
        // get the broadcast sent by another app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // SEND_PERMISSION limits senders to apps holding that permission.
            requireActivity().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            requireActivity().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
        // A null sender asks for a consent prompt for a message from any number.
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
        Log.d("Rami", "Registered receiver")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(VerificationViewModel::class.java)
        val typeToken = UserTypeRef()
        prefs.loadUser(typeToken.type)

        // A first visit gets 120 seconds; a resend request leaves the countdown to resendOtp,
        // which starts 60 seconds on success.
        if (!args.shouldResend) {
            startCountdown(120L)
        } else {
            resendOtp()
        }
        binding.logoImage.setOnClickListener(
            VerificationClickListener(
                this,
                0,
            )
        )
        binding.hintText.setOnClickListener(
            VerificationClickListener(
                this,
                1,
            )
        )
        binding.footerText.setOnClickListener(
            VerificationClickListener(
                this,
                2,
            )
        )

        binding.subtitleText.setText(resources.getString(R.string.a_verification_code_will_be_sent))
        // The field is recolored only when it already holds six characters at this point.
        if (binding.otpInput.text.toString().trim().length == 6) {
            val color = ContextCompat.getColor(
                requireContext(),
                android.R.color.white
            )
            binding.otpInput.setItemBackgroundColor(color)
            binding.otpInput.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.pinkish_red
                )
            )
        }

        //remote config
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().apply {
            // Allows a new fetch every 10 seconds.
            minimumFetchIntervalInSeconds = 10L
        }.build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetch()
        remoteConfig.fetchAndActivate().addOnCompleteListener(FragmentCallback(4, this))
    }

    fun resendOtp() {
        getNetworkStatusChecker().isLoading = true
        showLoadingDialog(getNetworkStatusChecker().isLoading)
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.titleText.applicationWindowToken, 0)
        val hasMap = JsonObject().apply {
            addProperty("phoneNumber", args.phoneNumber)
            addProperty(
                "deviceId", Settings.Secure.getString(
                    requireContext().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            )
        }
        // The dialog is hidden for both outcomes; only a success restarts the countdown.
        viewModel.resendOtpResponseLiveData(hasMap).observe(
            viewLifecycleOwner,
            Observer { result ->
                showLoadingDialog(false)
                if (result is Success) {

                    startCountdown(60L)
                    // The success toast appears only for action 2, but the countdown restarts for
                    // any successful reply.
                    if ((result.value as ResponseObject<*>).action == 2) {

                        Toast.makeText(
                            requireContext(),
                            resources.getText(R.string.success),
                            Toast.LENGTH_SHORT
                        )
                            .show()

                    }
                } else if (result is Error) {
                    handleFragmentFailure(result)
                }
            }
        )
    }

    fun startCountdown(seconds: Long) {
        // The resend link is disabled and whitened while the timer runs.
        binding.hintText.isClickable = false
        binding.hintText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        // Seconds become milliseconds, for example 120 gives 120000.
        countDownTimer = TargetedCountDownTimer(
            this,
            seconds * 1000
        ).start()
    }



    companion object {
        const val DEFAULT_CODE = 0
    }
}
