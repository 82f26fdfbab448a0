/*
 * Lets the user enter a one-time code sent to the phone number passed in the intent, resend it
 * after a countdown, and verify it. onCreate builds the view holder and then starts the resend
 * countdown, or, when the intent has fromLogin, requests a fresh code first. It also fetches a
 * remote-config flag that switches testing mode. A verification whose action is 0 stores the login
 * and refresh tokens and then routes. Testing mode goes straight to the main screen; otherwise the
 * plan lookup picks the payment-method screen, after saving the plans, or the main screen.
 * startCountDown and onDestroy share countDownTimer, so each new countdown cancels the one before
 * it.
 */
package ps.ooredoo.danden.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dialog.DialogHolder
import app.network.Error
import app.network.NetworkStatusChecker
import app.network.Success
import app.http.ContextProvider
import ps.ooredoo.danden.R
import ps.ooredoo.danden.main.MainActivityNew
import ps.ooredoo.danden.models.GetPlansBO
import ps.ooredoo.danden.models.RefreshTokenBO
import ps.ooredoo.danden.models.ResponseObject
import app.countdown.UserBOList
import ps.ooredoo.danden.utils.handleFailure
import ps.ooredoo.danden.viewmodels.VerificationViewModel
import app.storage.PreferenceStore
import app.countdown.DismissDialogListener
import app.countdown.ResendCodeTimer
import app.databinding.ActivityVerificationCodeBinding

class ActivityVerificationCode : BaseActivity(), View.OnClickListener {
    private lateinit var verificationViewModel: VerificationViewModel
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private lateinit var binding: ActivityVerificationCodeBinding
    private var countDownTimer: android.os.CountDownTimer? = null
    /**
     * Read only by the resend click in onClick; nothing in this class changes it, and as a public
     * JvmField it can be set from outside.
     */
    @JvmField var canResendOtp = true

    companion object {
        /**
         * The action code that marks a successful verification; on success with any other action,
         * this screen stays open and shows nothing further.
         */
        const val INITIAL_STATE = 0
    }

    private val networkStatusChecker by lazy {
        NetworkStatusChecker(
            getSystemService(
                ConnectivityManager::class.java
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_verification_code, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // The root must be a NestedScrollView or the cast throws; a missing child fails in
        // requireChild with its resource name.
        binding = ActivityVerificationCodeBinding(rootView as NestedScrollView,
            requireChild(R.id.acivBackIcon),
            requireChild(R.id.acivLockIcon),
            requireChild(R.id.actvLabel),
            requireChild(R.id.actvNumber),
            requireChild(R.id.actvResendNow),
            requireChild(R.id.actvVerify),
            requireChild(R.id.appCompatTextView),
            requireChild(R.id.otpView)
        )
        setContentView(binding.root)
        verificationViewModel =
            ViewModelProvider(this)[VerificationViewModel::class.java]
        // Loads the stored user through the shared preference store; this method does not use the
        // returned value.
        ContextProvider.getPreferenceStore().loadUser(object : TypeToken<UserBOList?>() {}.getType())
        // With fromLogin, a code is requested at once and the countdown starts only if that
        // request succeeds; without it, the countdown starts right away.
        if (!intent.hasExtra("fromLogin")) {
            startCountDown(60)
        } else {
            callResendOtpApi()
        }
        binding.acivBackIcon.setOnClickListener(this)
        binding.actvResendNow.setOnClickListener(this)
        binding.actvVerify.setOnClickListener(this)
        // Each prefix is removed wherever it occurs, so a number of +972 followed by local digits
        // shows only the local digits after the label and a space; an extra that is present but
        // null prints the text null.
        if (intent.hasExtra("phoneNumber")) binding.actvNumber.text = "${resources.getString(R.string.a_verification_code_will_be_sent) + ' '}${
            intent.getStringExtra("phoneNumber")
                ?.replace("+970", "")
                ?.replace("+972", "")
        }"

        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Lets the app fetch from the server again once 10 seconds have passed since the last
            // fetch.
            minimumFetchIntervalInSeconds = 10
        }

        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.fetch()
        // Only a successful fetch-and-activate updates testing mode. The comparison ignores case,
        // so TRUE and True both turn it on, while a missing key gives an empty string and stores
        // false. A failed task leaves the stored flag as it was.
        remoteConfig.fetchAndActivate().addOnCompleteListener(OnCompleteListener {
            if (it.isSuccessful) {
                ContextProvider.getPreferenceStore().setAppTesting(
                    remoteConfig.getString("APP_TESTING_VERIFICATION")
                        .lowercase() == "true")
            }
        })
    }

    /**
     * Requests a new code for the intent's phone number; every result dismisses the progress
     * dialog shown first.
     */
    private fun callResendOtpApi() {
        networkStatusChecker.performIfConnectedToInternet {
            showProgressDialog()
            val view = binding.actvLabel
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
            val credentials = JsonObject()
            credentials.addProperty("phoneNumber", intent.getStringExtra("phoneNumber"))
            verificationViewModel.resendOtpResponseLiveData(credentials).observe(this) {
                dismissProgressDialog()
                when (it) {
                    is Success -> {
                        // Every successful resend restarts the countdown, and startCountDown
                        // cancels the one already running.
                        startCountDown(60)
                        // Action 4 also shows a confirmation dialog; any exception while showing
                        // it is caught, so the countdown keeps running.
                        if ((it.value as ResponseObject<*>).action == 4) {
                            try {
                                DialogHolder.showDialog(
                                    this,
                                    resources.getString(R.string.app_name),
                                    "OTP renewed",
                                    resources.getString(R.string.ok),
                                    "", DismissDialogListener(), null)
                            } catch (e: Exception) {
                                e.toString()
                            }
                        }
                    }

                    is Error -> {
                        ContextCompat.getColor(this, R.color.pinkish_red)
                        ContextCompat.getColor(this, R.color.white)
                        // handleFailure reports the error; the countdown and the resend link are
                        // left as they were.
                        handleFailure(this, it)
                    }
                }
            }
        }
    }
    /**
     * Disables and recolours the resend link, cancels any earlier timer so only one runs, and
     * multiplies the argument by 1000, so 60 passes 60000 to ResendCodeTimer.
     */
    private fun startCountDown(millis: Long) {
        binding.actvResendNow.setClickable(false)
        binding.actvResendNow.setTextColor(ContextCompat.getColor(this, R.color.white))
        if (countDownTimer != null) countDownTimer!!.cancel()
        countDownTimer = ResendCodeTimer(binding, this, 1000 * millis)
            .start()
    }

    /**
     * Sends the phone number and the trimmed code; onClick calls this only when the trimmed code
     * has at least six characters.
     */
    private fun callVerifyOtpApi() {
        networkStatusChecker.performIfConnectedToInternet {
            showProgressDialog()
            val view = binding.actvLabel
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
            val credentials = JsonObject()
            credentials.addProperty("phoneNumber", intent.getStringExtra("phoneNumber"))
            credentials.addProperty("otp", binding.otpView.text.toString().trim())
            verificationViewModel.verificationResponseLiveData(credentials).observe(this) {
                dismissProgressDialog()
                when (it) {
                    is Success -> {
                        // data is cast to RefreshTokenBO for both tokens, so a success carrying
                        // another data type throws here.
                        val responseObject = it.value as ResponseObject<*>
                        if (responseObject.action == INITIAL_STATE) {
                            ContextProvider.getPreferenceStore().putValue(
                                key = "loginToken", value = (responseObject.data as RefreshTokenBO).token
                            )

                            ContextProvider.getPreferenceStore().putValue(
                                key = "refreshToken", value = (responseObject.data as RefreshTokenBO).refreshToken
                            )
                            // This screen is finished once routing starts, so back does not return to
                            // OTP entry.
                            // In testing mode the plan lookup is skipped and the user goes
                            // straight to the main screen.
                            when (PreferenceStore(this).isAppTesting()) {
                                // Testing mode marks the user as logged in and opens the main
                                // screen without asking for plans.
                                true -> {
                                    ContextProvider.getPreferenceStore().putValue("IS_LOGGED_IN_USER", true)
                                    startActivity(Intent(this, MainActivityNew::class.java))
                                    finish()
                                }
                                false -> {
                                    // The plan request shows a second progress dialog; the
                                    // finish() after the when closes this screen on either result.
                                    networkStatusChecker.performIfConnectedToInternet {
                                        showProgressDialog()
                                        verificationViewModel.getPlans().observe(this) { next ->
                                            dismissProgressDialog()
                                            when (next) {
                                                is Success -> {
                                                    // No plan data sends a logged-in user to the main
                                                    // screen. Otherwise the plans are saved for
                                                    // ActivityPaymentMethod to read, and the user is not
                                                    // yet marked as logged in.
                                                    if ((next.value as ResponseObject<*>).data == null) {
                                                        ContextProvider.getPreferenceStore().putValue("IS_LOGGED_IN_USER", true)
                                                        startActivity(
                                                            Intent(
                                                                this,
                                                                MainActivityNew::class.java
                                                            )
                                                        )
                                                    } else {
                                                        ContextProvider.getPreferenceStore().saveAllBundles((next.value as ResponseObject<*>).data as GetPlansBO)
                                                        startActivity(
                                                            Intent(
                                                                this, ActivityPaymentMethod::class.java
                                                            )
                                                        )
                                                    }
                                                }

                                                is Error -> {
                                                    // A failed plan lookup does not stop the login: the
                                                    // user is marked as logged in and sent to the main
                                                    // screen.
                                                    ContextProvider.getPreferenceStore().putValue("IS_LOGGED_IN_USER", true)
                                                    startActivity(
                                                        Intent(this, MainActivityNew::class.java))
                                                }
                                            }
                                            finish()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is Error -> {
                        ContextCompat.getColor(this, R.color.pinkish_red)
                        ContextCompat.getColor(this, R.color.white)
                        handleFailure(this, it)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops the countdown so it does not keep running after the screen whose views it was
        // given is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actvVerify -> {
                var proceed = true
                // A trimmed length under six shows a hint and sends nothing: 12345 stops here,
                // while 123456 or any longer input goes on to verification.
                if (binding.otpView.text.toString().trim().length < 6) {
                    proceed = false
                    Snackbar.make(
                        binding.otpView, resources.getString(R.string.enter_6_digit_otp),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                if (proceed) callVerifyOtpApi()
            }

            // While canResendOtp is false, the resend click does nothing and shows no message.
            R.id.actvResendNow -> if (canResendOtp) callResendOtpApi()

            // The back icon closes only this screen.
            R.id.acivBackIcon -> finish()
        }
    }
}
