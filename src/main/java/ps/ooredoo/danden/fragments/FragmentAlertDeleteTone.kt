/*
 * Builds a bottom sheet from the generic confirmation layout, filled from the ToneBO passed under
 * "TONE_DATA". The confirm button starts a view-model request and observes its LiveData for as
 * long as the view lives. The result leads to one of three outcomes: a toast and a pop back to My
 * Tunes, a toast with the server's message, or the shared fragment failure handler.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.databinding.DialogConfirmationGenericBinding
import app.network.Error
import app.network.Success
import com.google.gson.JsonObject
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import ps.ooredoo.danden.utils.ToastHelper
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.MySubscriptionViewModel

/**
 * The alert that the player's delete opens (destination fragmentAlertDeleteTone, the action
 * action_fragmentPlayer_to_fragmentAlertDeleteTone with the player's TONE_DATA): it asks whether to
 * unsubscribe from the bought tone. Confirming sends Tone/Unsubscribe and, once done, goes back to
 * My Tunes; cancelling goes back to the player.
 */
class FragmentAlertDeleteTone : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView, then used by onViewCreated and the result observer.
     */
    private lateinit var binding: DialogConfirmationGenericBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogConfirmationGenericBinding.bind(inflater.inflate(R.layout.dialog_confirmation_generic, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument is required: a missing bundle throws in requireArguments, and a missing
        // "TONE_DATA" throws on the !!.
        val tone = requireArguments().getParcelable<ToneBO>("TONE_DATA")!!
        binding.tvTitles.text = getString(R.string.text_unsubscribe)
        // The prompt's format argument is whatever tone.getToneLang() returns.
        binding.tvBody.text = getString(R.string.unsubscribe_prompt, tone.getToneLang())
        // Pops one entry, back to the screen that opened this sheet.
        binding.tvCancel.setOnClickListener { NavHostFragment.findNavController(this).popBackStack() }
        binding.tvConfirm.setOnClickListener { unsubscribe(tone) }
    }

    private fun unsubscribe(tone: ToneBO) {
        setLoading(true)
        // The view model is scoped to this sheet, and each confirm tap calls
        // tuneUnsubscribeResponseLiveData again and observes what it returns.
        ViewModelProvider(this)[MySubscriptionViewModel::class.java].tuneUnsubscribeResponseLiveData(JsonObject().apply {
            addProperty("cmsToneCode", tone.toneCode)
        }).observe(viewLifecycleOwner) {
            // The loading state is cleared before either outcome is handled.
            setLoading(false)
            when (it) {
                is Success -> {
                    val response = it.data as ResponseObject<*>
                    // Only action 0 counts as success; any other value shows the server's message,
                    // or the generic error text when that message is null.
                    if (response.action == 0) {
                        tone.isPurchased = false
                        ToastHelper.showToast(getString(R.string.tune_unsubscribed), requireContext())
                        // With inclusive false, every entry above fragmentMyTunes is popped, so
                        // this sheet and the screen below it both close.
                        NavHostFragment.findNavController(this).popBackStack(R.id.fragmentMyTunes, false)
                    } else {
                        ToastHelper.showToast(response.message ?: getString(R.string.error_loading_data), requireContext())
                    }
                }

                is Error -> handleFragmentFailure(it)
            }
        }
    }
}
