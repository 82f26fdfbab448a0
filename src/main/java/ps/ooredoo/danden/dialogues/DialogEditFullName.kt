/*
 * Shows a bottom sheet where the user edits their full name and sends it to the server.
 * onCreateView builds the binding by hand. onViewCreated gets the view model, prefills the field
 * in an extra-bold face and wires the clicks. onClick checks the input, posts a JSON body through
 * MoreTabViewModel and reacts to the response. On Success the name goes to onUpdate, a
 * "GET_USER_INFO" local broadcast goes out and the sheet closes; on Error, handleFragmentFailure
 * takes over. binding must be assigned in onCreateView before onViewCreated or onClick read it.
 */
package ps.ooredoo.danden.dialogues

import android.content.Intent
import android.net.ConnectivityManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.LayoutDialogEditFullNameBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonObject
import androidx.core.content.res.ResourcesCompat
import app.network.Error
import app.network.NetworkStatusChecker
import app.network.Success
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import ps.ooredoo.danden.R
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.MoreTabViewModel
import app.watchers.PhoneNumberTextWatcher
import android.text.style.TypefaceSpan

/**
 * fullName only seeds the text field; onUpdate receives the trimmed new name, and only after a
 * Success response.
 */
class DialogEditFullName(private val fullName: String, private val onUpdate: (String) -> Unit) :
    BaseBottomSheetFragment(), View.OnClickListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this("", {})

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutDialogEditFullNameBinding
    /**
     * Assigned in onViewCreated, which runs before any click listener is attached.
     */
    private lateinit var moreViewModel: MoreTabViewModel

    private val networkStatusChecker: NetworkStatusChecker by lazy {
        requireContext().getSystemService(ConnectivityManager::class.java)
        NetworkStatusChecker()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any restored state triggers this; what the bundle holds is never checked.
        if (savedInstanceState != null) dismiss()
        // The theme has to be set here, before the dialog is built, for the custom bottom sheet
        // style to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_dialog_edit_full_name, container, false)
        // Each child is looked up in turn; the first missing id is reported
        var missingId = R.id.acbSave
        val acbSave = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.acbSave) as AppCompatButton?
        if (acbSave != null) {
            missingId = R.id.acetFullName
            val acetFullName = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.acetFullName) as AppCompatEditText?
            if (acetFullName != null) {
                missingId = R.id.actvCancel
                val actvCancel = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvCancel) as AppCompatTextView?
                if (actvCancel != null) {
                    missingId = R.id.actvEditFullName
                    val actvEditFullName = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvEditFullName) as AppCompatTextView?
                    if (actvEditFullName != null) {
                        missingId = R.id.line
                        val line: View? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.line)
                        if (line != null) {
                            // Reached only when all five children were found; the root is cast to
                            // ConstraintLayout, so any other root type throws ClassCastException.
                            binding = LayoutDialogEditFullNameBinding(
                                view as ConstraintLayout, acbSave, acetFullName, actvCancel,
                                actvEditFullName, line
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // missingId names the lookup that returned null: if acetFullName is absent, it is still
        // R.id.acetFullName and that name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.acbSave -> {
                // Input of only spaces trims to an empty string, so the field shows the
                // required-field error and no request is made.
                val shouldExecute = if (TextUtils.isEmpty((binding.acetFullName as AppCompatEditText).text.toString().trim())) {
                    (binding.acetFullName as AppCompatEditText).setError(resources.getString(R.string.full_name_field_required))
                    false
                } else true

                if (shouldExecute) {
                    // Only initialises the checker; the request is sent regardless
                    networkStatusChecker
                    // The text is read and trimmed again, so "  A B  " is sent and later passed to
                    // onUpdate as "A B".
                    val fullName = (binding.acetFullName as AppCompatEditText).text.toString().trim()
                    // Loading stays on until the observer receives a response.
                    setLoading(true)
                    val editFullNameRequestModel = JsonObject()
                    editFullNameRequestModel.addProperty("fullName", fullName)
                    // Each Save press calls fullNameResponseLiveData and adds an observer to what
                    // it returns; the observer is bound to viewLifecycleOwner, so it stops when
                    // the view is destroyed.
                    moreViewModel.fullNameResponseLiveData(editFullNameRequestModel)
                        .observe(viewLifecycleOwner, Observer { response ->
                            setLoading(false)
                            // A response that is neither Success nor Error only clears the loading
                            // state.
                            if(response is Success){
                                val message = resources.getString(R.string.full_name_changed)
                                ps.ooredoo.danden.utils.ToastHelper.showToast(message, requireContext())
                                // The caller gets the same trimmed name that was sent in the
                                // request body.
                                onUpdate(fullName)
                                // Notifies in-process receivers registered with
                                // LocalBroadcastManager for the GET_USER_INFO action.
                                val refreshSubPromoIntent = Intent("GET_USER_INFO")
                                LocalBroadcastManager.getInstance(requireContext())
                                    .sendBroadcast(refreshSubPromoIntent)
                                (binding.acetFullName as AppCompatEditText).setText("")
                                dismiss() // Close the dialog

                            }else if(response is Error){
                                setLoading(false)
                                // The sheet stays open on failure, so the user can edit the name
                                // and press Save again.
                                handleFragmentFailure(response)
                            }

                        })
                }
            }

            // Cancel closes without a request and without calling onUpdate.
            R.id.actvCancel -> {
                dismiss()
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Passing this scopes the view model to the fragment, so it lasts as long as the sheet.
        moreViewModel = ViewModelProvider(this).get(MoreTabViewModel::class.java)
        val extraBoldTypeface =
            Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.outfit_extrabold), Typeface.NORMAL)
        // A blank name leaves the field with whatever the layout defines.
        if (fullName.isNotBlank()) {
            val spannable = SpannableString(fullName)
            // The span runs from 0 to the length, for example 0 to 8 for an eight-character name;
            // INCLUSIVE_INCLUSIVE makes text typed at either end take the extra-bold face too.
            spannable.setSpan(
                TypefaceSpan(extraBoldTypeface),
                0,
                fullName.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            (binding.acetFullName as AppCompatEditText).setText(spannable)
        }
        (binding.acetFullName as AppCompatEditText).setOnClickListener(this)
        (binding.acbSave as AppCompatButton).setOnClickListener(this)
        (binding.actvCancel as AppCompatTextView).setOnClickListener(this)
        val acetFullName = binding.acetFullName as AppCompatEditText
        acetFullName.addTextChangedListener(
            PhoneNumberTextWatcher(
                acetFullName, requireContext(), R.font.rubik_bold, R.font.rubik_regular
            )
        )
    }
}
