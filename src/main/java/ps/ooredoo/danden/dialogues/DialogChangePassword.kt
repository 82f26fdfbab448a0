/*
 * Provides a bottom sheet form for changing the account password. Save checks the three fields in
 * a fixed order and stops at the first empty field or at a confirm mismatch, putting the error on
 * that field's input layout. Only when every check passes is a JSON request built from the trimmed
 * values and sent through MoreTabViewModel. On Success it clears the fields, stores the user as
 * not logged in, finishes the task's activities and starts SplashActivity. On Error it passes the
 * response to handleFragmentFailure. The binding and mContext come from onCreateView and are read
 * later by onViewCreated and the click handler.
 */
package ps.ooredoo.danden.dialogues

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import ps.ooredoo.danden.utils.ToastHelper
import com.google.gson.JsonObject
import app.network.Error
import app.network.NetworkStatusChecker
import app.network.Success
import app.watchers.PhoneNumberTextWatcher
import app.http.ContextProvider
import ps.ooredoo.danden.R
import ps.ooredoo.danden.activities.SplashActivity
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.MoreTabViewModel
import app.databinding.LayoutDialogChangePasswordBinding

class DialogChangePassword : BaseBottomSheetFragment(), View.OnClickListener {
    private lateinit var binding: LayoutDialogChangePasswordBinding
    private lateinit var moreViewModel: MoreTabViewModel
    /**
     * This is taken from the inflater in onCreateView and used as the context for the
     * SplashActivity intent.
     */
    internal lateinit var mContext: Context
    /**
     * lazy defers the ConnectivityManager lookup until first access, which needs the fragment to
     * be attached because of requireContext.
     */
    private val networkStatusChecker by lazy {
        NetworkStatusChecker(requireContext().getSystemService(ConnectivityManager::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.acbSave) {
            var isValid = false
            // Only the first failing check sets an error. For example, with the old password
            // filled and the new one blank, only the new-password field is flagged and the confirm
            // field is not checked.
            if (TextUtils.isEmpty(binding.etOldPassword.text.toString().trim())) {
                binding.acetOldPassword.error =
                    resources.getString(R.string.password_field_required)
            } else if (TextUtils.isEmpty(binding.etNewPassword.text.toString().trim())) {
                binding.acetNewPassword.error =
                    resources.getString(R.string.password_field_required)
            } else if (TextUtils.isEmpty(binding.etConfirmNewPassword.text.toString().trim())) {
                binding.acetConfirmNewPassword.error =
                    resources.getString(R.string.confirm_pass_field_required)
            } else if (!TextUtils.equals(
                    binding.etConfirmNewPassword.text.toString().trim(),
                    binding.etNewPassword.text.toString().trim()
                )
            ) {
                binding.acetConfirmNewPassword.error =
                    resources.getString(R.string.passwords_should_match)
            } else {
                isValid = true
            }
            if (isValid) {
                setLoading(true)
                // The request carries the same trimmed strings that passed validation, under three
                // keys: the old password, the new password and its confirmation.
                val request = JsonObject().apply {
                    addProperty("oldPassword", binding.etOldPassword.text.toString().trim())
                    addProperty("newPassword", binding.etNewPassword.text.toString().trim())
                    addProperty("newPasswordConfirmed", binding.etConfirmNewPassword.text.toString().trim())
                }
                // Each valid tap observes a fresh LiveData tied to viewLifecycleOwner, so delivery
                // stops once the view is destroyed. Loading is cleared first for any response.
                moreViewModel.passwordResponseLiveData(request).observe(viewLifecycleOwner) { response ->
                    setLoading(false)
                    when (response) {
                        is Success -> {
                            setLoading(false)
                            val alertMsg = resources.getString(R.string.password_changed_successfully)
                            ToastHelper.showToast(alertMsg, requireContext(), 0, R.color.white, R.color.pinkish_red)
                            binding.etOldPassword.setText("")
                            binding.etNewPassword.setText("")
                            binding.etConfirmNewPassword.setText("")
                            // The login flag is cleared before the activities finish, so it is
                            // stored before SplashActivity starts.
                            ContextProvider.getPreferenceStore().putValue("IS_LOGGED_IN_USER", false)
                            // activity is nullable. When the fragment is detached, finishAffinity
                            // is skipped but startActivity still runs.
                            activity?.finishAffinity()
                            startActivity(Intent(mContext, SplashActivity::class.java))
                            dismiss()
                        }

                        is Error -> {
                            setLoading(false)
                            handleFragmentFailure(response)
                        }
                    }
                }
            }
        } else if (v.id == R.id.actvCancelChangePass) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        moreViewModel = ViewModelProvider(this).get(MoreTabViewModel::class.java)


        binding.acbSave.setOnClickListener(this)
        binding.actvCancelChangePass.setOnClickListener(this)

        // Each password field gets its own watcher instance bound to that field, with the same two
        // font resources.
        binding.etOldPassword.addTextChangedListener(
            PhoneNumberTextWatcher(
                binding.etOldPassword,
                requireContext(),
                R.font.rubik_bold,
                R.font.rubik_regular
            )
        )
        binding.etNewPassword.addTextChangedListener(
            PhoneNumberTextWatcher(
                binding.etNewPassword,
                requireContext(),
                R.font.rubik_bold,
                R.font.rubik_regular
            )
        )
        binding.etConfirmNewPassword.addTextChangedListener(
            PhoneNumberTextWatcher(
                binding.etConfirmNewPassword,
                requireContext(),
                R.font.rubik_bold,
                R.font.rubik_regular
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it, and the sheet adds it itself. bind then maps
        // the views into the binding that onViewCreated and onClick use.
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_dialog_change_password,container,false)
        binding = LayoutDialogChangePasswordBinding.bind(view)
        mContext = inflater.context
        return view
    }
}
