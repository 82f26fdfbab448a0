/*
 * Handles two kinds of broadcast for a BaseActivity. The choice between them comes from the mode
 * given at construction, not from the incoming intent. Mode 0 observes the logout response from
 * UserViewModel. On success it clears the stored login state and restarts at the register/login
 * screen; on error it passes the failure to handleFailure. Any other mode handles the SMS
 * Retriever broadcast. When that broadcast's status is success, it launches the user-consent
 * intent through SplashActivity, so the result comes back to SplashActivity's onActivityResult.
 */
package ps.ooredoo.danden.activities

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.Status
import app.storage.PreferenceStore
import ps.ooredoo.danden.R
import ps.ooredoo.danden.registerloginnew.RegisterLoginNewActivity
import ps.ooredoo.danden.utils.handleFailure
import ps.ooredoo.danden.viewmodels.UserViewModel

/**
 * A mode of 0 selects logout handling. Every other value selects SMS consent handling, which also
 * requires activity to be a SplashActivity.
 */
class ActivityEventReceiver(
    private val activity: BaseActivity,
    private val mode: Int
): BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when(mode) {
            0 -> {
                val networkStatusChecker = activity.networkStatusChecker.value
                val mViewModel = ViewModelProvider(activity)[UserViewModel::class.java]
                val liveData = mViewModel.logoutUserResponseLiveData()
                // The observer is bound to the activity's lifecycle, so results are delivered only
                // while the activity is at least started.
                liveData.observe(activity){
                    when(it){
                        is app.network.Success -> {
                            PreferenceStore(activity).putValue("IS_LOGGED_IN_USER", false)
                            PreferenceStore(activity).putValue("loginToken", "")
                            PreferenceStore(activity).putValue("refreshToken", "")
                            // finishAffinity clears this task's activities before the login screen
                            // starts, so back navigation cannot return to a logged-in screen.
                            activity.finishAffinity()
                            activity.startActivity(Intent(activity, RegisterLoginNewActivity::class.java))
                        }
                        is app.network.Error -> {
                            val context = activity as Context
                            val colorError = ContextCompat.getColor(context, R.color.tomato)
                            val colorWhite = ContextCompat.getColor(context, R.color.white)
                            activity.handleFailure(it)
                        }
                    }
                }
            }
            else -> {
                if (intent.action == "com.google.android.gms.auth.api.phone.SMS_RETRIEVED") {
                    val extras = intent.extras
                    val status = extras?.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as Status
                    // Code 0 is success in Play services' common status codes. Any other code,
                    // such as a timeout, falls through and nothing is done.
                    when (status.statusCode) {
                        0 -> {
                            val consentIntent = extras?.getParcelable<Parcelable>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT") as Intent?

                            try {
                                val sa = activity as SplashActivity
                                // The consent result returns to SplashActivity.onActivityResult
                                // under smsConsentRequestCode. If no activity can handle the
                                // consent intent, the error is caught and ignored.
                                sa.startActivityForResult(consentIntent!!, sa.smsConsentRequestCode)
                            } catch (e: ActivityNotFoundException) {}
                        }
                    }
                }
            }
        }
    }
}
