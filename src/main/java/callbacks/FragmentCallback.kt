package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.http.ContextProvider
import java.util.regex.Pattern
import ps.ooredoo.danden.verification.VerificationFragment

/**
 * The verification screen's callbacks; mode tells which one the fragment registered: 4 for the
 * remote-config fetch, 12 for the SMS consent screen's result.
 */
class FragmentCallback(private val mode: Int, private val fragment: VerificationFragment) :
    OnCompleteListener<Boolean>, ActivityResultCallback<ActivityResult> {

    /**
     * Mode 4. Only a successful fetch writes the testing flag; "true" in any case counts, any other
     * value stores false. With the flag set, login skips the plans.
     */
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            ContextProvider.getPreferenceStore().setAppTesting(
                FirebaseRemoteConfig.getInstance().getString("APP_TESTING_VERIFICATION")
                    .lowercase() == "true")
        }
    }

    /**
     * Mode 12. An accepted SMS fills the code field with its first run of six digits.
     */
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
            val matcher = Pattern.compile("(\\d{6})").matcher(message ?: "")
            if (matcher.find()) {
                fragment.binding.otpInput.setText(matcher.group(0))
            }
        }
    }
}
