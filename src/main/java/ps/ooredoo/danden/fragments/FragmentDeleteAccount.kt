/*
 * Handles account deletion. The delete button is enabled only while the full-name field has text.
 * A click shows loading and observes the view model's delete request. On success it also requests
 * logout, clears the login flag and tokens in the preference store, finishes the activity stack
 * and opens the register/login activity. On failure it passes the error to handleFragmentFailure.
 */
package ps.ooredoo.danden.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentDeleteMyAccountBinding
import app.network.ApiResponse
import app.network.Error
import app.network.Success
import app.http.ContextProvider
import ps.ooredoo.danden.R
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.registerloginnew.RegisterLoginNewActivity
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.DeleteAccountViewModel

class FragmentDeleteAccount : BaseFragment() {

    lateinit var deleteAccountViewModel: DeleteAccountViewModel
    lateinit var binding: FragmentDeleteMyAccountBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created in onCreateView so it already exists when the click listener set in
        // onViewCreated uses it.
        deleteAccountViewModel = ViewModelProvider(this)[DeleteAccountViewModel::class.java]
        // The layout is inflated without a parent and then bound, so its root layout params are
        // not taken from the container.
        val view = layoutInflater.inflate(R.layout.fragment_delete_my_account,null,false)
        binding = FragmentDeleteMyAccountBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDelete.setOnClickListener {
            // Each click starts a new observation of the LiveData returned by
            // deleteAccountLiveData.
            setLoading(true)
            deleteAccountViewModel.deleteAccountLiveData().observe(viewLifecycleOwner) { onDeleteResult(it) }
        }

        binding.acetFullName.addTextChangedListener {
            // Null or empty text disables the button, and any text (e.g. "a") enables it.
            binding.btnDelete.isEnabled = !it.isNullOrEmpty()
        }

        binding.ivBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * The delete request's answer (also observed by DeleteAccountClickListener).
     */
    fun onDeleteResult(it: ApiResponse) {
                setLoading(false)
                when{
                    it is Success ->{
                        setLoading(false)
                        // The logout result is only observed. The local sign-out below runs right
                        // away without waiting for it.
                        deleteAccountViewModel.logoutUser().observe(viewLifecycleOwner) {
                            when{
                                it is Success ->{
                                }

                                it is Error ->{
                                    setLoading(false)

                                }
                            }
                        }

                        // Resets the logged-in flag and blanks both stored tokens so no session
                        // remains.
                        ContextProvider.getPreferenceStore().putValue("IS_LOGGED_IN_USER", false)
                        ContextProvider.getPreferenceStore().putValue("loginToken", "")
                        ContextProvider.getPreferenceStore().putValue("refreshToken", "")
                        // Finishes this activity and those beneath it in the task with the same
                        // affinity, then starts the register/login screen.
                        requireActivity().finishAffinity()
                        startActivity(Intent(requireContext(), RegisterLoginNewActivity::class.java))
                    }

                    it is Error ->{
                        setLoading(false)
                        handleFragmentFailure(it)
                    }
                }
    }
}
