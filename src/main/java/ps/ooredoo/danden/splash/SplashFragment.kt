/*
 * Decides where the app goes after the splash screen. It shows a formatted version label, then
 * reads a stored login flag. Logged-in users go straight to MainActivityNew, and all other users
 * have DismissRunnable posted to run after a delay.
 */
package ps.ooredoo.danden.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SplashVersionBindingBaseAlt
import app.http.ContextProvider
import ps.ooredoo.danden.R
import ps.ooredoo.danden.main.MainActivityNew
import ps.ooredoo.danden.navigation.LoginFlowBaseFragment
import runnables.DismissRunnable

class SplashFragment : LoginFlowBaseFragment() {
    lateinit var binding: SplashVersionBindingBaseAlt

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_splash,
                container,
                false
            )
        return binding.root

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val versionName = getString(R.string.my_rbt_version)
        // The format placeholder in my_rbt_version is filled with the fixed text "1.5.6".
        binding.versionText.text = String.format(versionName, "1.5.6")
        // The flag defaults to false when nothing has been stored, so a fresh install takes the
        // delayed path.
        val isLoggedIn = ContextProvider.getPreferenceStore().getValue("IS_LOGGED_IN_USER", false) as Boolean
        if (isLoggedIn) {
            // finishAffinity runs before the new activity starts, so pressing back from the main
            // screen cannot return to the login flow.
            requireActivity().finishAffinity()
            requireActivity().startActivity(
                Intent(
                    requireContext(),
                    MainActivityNew::class.java
                )
            )
            // Passing zero for both animations turns off the transition animation.
            requireActivity().overridePendingTransition(0, 0)
        } else
            Handler(
                Looper.getMainLooper()
            ).postDelayed(DismissRunnable(12, this), 2000)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
