/*
 * Builds the register screen's navigation directions: one action without arguments, and one that
 * carries fromLogin and phoneNumber to verification in the bundle from VerificationFragmentArgs.
 */
package ps.ooredoo.danden.register

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import navargs.VerificationFragmentArgs
import ps.ooredoo.danden.R

/**
 * The private constructor means the class is used only through its companion functions.
 */
class RegisterFragmentDirections private constructor() {
    companion object {
        fun registerFragmentSignIn(): NavDirections =
            ActionOnlyNavDirections(R.id.registerFragment_signIn)

        fun actionRegisterFragmentToVerificationFragment(fromLogin: Boolean, phoneNumber: String): NavDirections =
            object : NavDirections {
                override fun getActionId() = R.id.action_registerFragment_to_verificationFragment
                // The bundle is rebuilt from the captured values on each getArguments call.
                override fun getArguments() = VerificationFragmentArgs(fromLogin, phoneNumber).toBundle()
            }
    }
}
