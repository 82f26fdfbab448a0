/*
 * Shows the entry screen: a view pager of pages plus a button that leads to the sign-in screen.
 * The current language sets the adapter's isArabic flag and the order of the two arrow images.
 * Pager setup runs only when the pager has no adapter yet, and its last step is posted to run
 * later on the UI thread. The fragment is its own click listener, and page changes are reported to
 * RegisterLoginPageListener.
 */
package ps.ooredoo.danden.registerLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapters.RegisterLoginPagerAdapter
import app.databinding.OnboardingBinding
import app.listeners.RegisterLoginPageListener
import locale.LocaleHelper
import androidx.navigation.fragment.NavHostFragment
import app.pager.PostedPagerSetup
import ps.ooredoo.danden.R
import ps.ooredoo.danden.navigation.LoginFlowBaseFragment

class RegisterLoginFragment : LoginFlowBaseFragment() ,View.OnClickListener{

    private lateinit var binding: OnboardingBinding
    private lateinit var registerLoginPagerAdapter: RegisterLoginPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_register_login, container, false)
        return binding.root
    }

    /**
     * Reacts only to the acbSignInFrag id. The destination check keeps a repeated click from
     * navigating again once the screen has changed.
     */
    override fun onClick(v: View?) {
        val buttonId = v?.id
        if (buttonId == R.id.acbSignInFrag) {
            val destination = NavHostFragment.findNavController(this).currentDestination
            if(destination?.id == R.id.registerLoginFragment) {
                val action = RegisterLoginFragmentDirections.actionRegisterLoginFragmentToSigninFragment()
                NavHostFragment.findNavController(this).navigate(action)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isArabic = LocaleHelper.currentLanguage().equals("ar")
        val aryViewPager = binding.pager
        // Creates the adapter and posts PostedPagerSetup only when the pager has none. Listeners
        // and images below are set on every call.
        if (aryViewPager.adapter == null) {
            registerLoginPagerAdapter = RegisterLoginPagerAdapter(isArabic)
            // Keeps two pages on each side of the current one alive.
            aryViewPager.offscreenPageLimit = 2
            aryViewPager.adapter = registerLoginPagerAdapter
            aryViewPager.post(PostedPagerSetup(isArabic,binding))
        }
        binding.actionButton.setOnClickListener(this)

        val pageListener = RegisterLoginPageListener(this)
        binding.pager.addOnPageChangeListener(pageListener)
        // English gets one order of the two image resources, and every other language gets them
        // swapped. The `isArabic` flag above is true only for "ar".
        if(LocaleHelper.currentLanguage()=="en"){
            binding.previousImage.setImageResource(2131231463)
            binding.nextImage.setImageResource(2131231462)
        }else{
            binding.previousImage.setImageResource(2131231462)
            binding.nextImage.setImageResource(2131231463)
        }


    }

}
