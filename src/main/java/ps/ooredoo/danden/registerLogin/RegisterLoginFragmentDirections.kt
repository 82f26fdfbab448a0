/*
 * Gives the register/login screen its one navigation direction, an argument-free action to
 * sign-in.
 */
package ps.ooredoo.danden.registerLogin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ps.ooredoo.danden.R

class RegisterLoginFragmentDirections private constructor() {
    companion object {
        fun actionRegisterLoginFragmentToSigninFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_registerLoginFragment_to_signinFragment)
    }
}
