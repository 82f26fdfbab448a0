package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The verification screen's arguments (login_nav_graph): the number the code went to, whether the
 * user came from login, and whether a new code must be asked for on arrival (false by default).
 */
data class VerificationFragmentArgs(
    val fromLogin: Boolean,
    val phoneNumber: String,
    val shouldResend: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("fromLogin", fromLogin)
        putString("phoneNumber", phoneNumber)
        putBoolean("shouldResend", shouldResend)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationFragmentArgs {
            bundle.classLoader = VerificationFragmentArgs::class.java.classLoader
            require(bundle.containsKey("fromLogin")) { "Required argument \"fromLogin\" is missing and does not have an android:defaultValue" }
            require(bundle.containsKey("phoneNumber")) { "Required argument \"phoneNumber\" is missing and does not have an android:defaultValue" }
            val phoneNumber = bundle.getString("phoneNumber")
                ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
            return VerificationFragmentArgs(
                bundle.getBoolean("fromLogin"),
                phoneNumber,
                bundle.getBoolean("shouldResend", false),
            )
        }
    }
}
