/*
 * Shows a bottom sheet where the user types or picks a phone number to copy that line's tune. The
 * number is checked with PhoneNumbers.normalizeMobileNumber and sent as "msisdn" through
 * CopiedRbtViewModel. A success response that carries a default tone opens
 * DialogBuyTuneToCopyOverview with onCopyRBT, and then this sheet closes. Picking a contact first
 * checks the contacts permission, then shows DialogueContacts. The chosen contact comes back
 * through onContactSelected, and a denied permission leads to a settings prompt. The views and
 * mContext are set in onCreateView, so the click handlers only work after the view exists.
 */
package ps.ooredoo.danden.dialogues

import dialog.DialogHolder
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import listeners.ContactListener
import callbacks.CopyRbtListener
import ps.ooredoo.danden.utils.PhoneNumbers
import com.google.gson.JsonObject
import app.dialog.listeners.AppSettingsClickListener
import app.dialog.listeners.DismissClickListener
import app.network.ApiResponse
import app.network.Error
import app.network.NetworkStatusChecker
import app.network.Success
import permissions.PermissionChecker
import ps.ooredoo.danden.R
import app.databinding.FragmentDialogCopyTuneBinding
import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.ContactBO
import ps.ooredoo.danden.models.DefaultToneBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.CopiedRbtViewModel
import app.watchers.PhoneNumberTextWatcher

class DialogCopyTune(
    private val onCopyRBT: CopyRbtListener
) : BaseBottomSheetFragment(), View.OnClickListener, ContactListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(object : CopyRbtListener { override fun getCopiedRbt() {} })

    /**
     * Stays null until the contact icon is first tapped. After that the same sheet instance is
     * reused for every later show.
     */
    private var dialogueContacts: DialogueContacts? = null
    private lateinit var copiedRBTViewModel: CopiedRbtViewModel
    private lateinit var binding: FragmentDialogCopyTuneBinding
    /**
     * Lazy, so requireActivity is first called on the first check tap, when the fragment is
     * attached.
     */
    private val networkStatusChecker by lazy {
        NetworkStatusChecker(requireActivity().getSystemService(ConnectivityManager::class.java))
    }
    /**
     * Set in onCreateView and read by the permission checks in onClick and showContactPicker.
     */
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentDialogCopyTuneBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        mContext = inflater.context
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the ViewModel lasts only as long as this sheet.
        copiedRBTViewModel = ViewModelProvider(this)[CopiedRbtViewModel::class.java]
        // Create and add the PhoneNumberTextWatcher to the AppCompatEditText
        binding.acetPhoneCopyTune.addTextChangedListener(
            PhoneNumberTextWatcher(
                binding.acetPhoneCopyTune,
                requireContext(), R.font.rubik_bold, R.font.rubik_regular
            )
        )
        binding.actvCheckTune.setOnClickListener(this)
        binding.actvCancelCopy.setOnClickListener(this)
        binding.acivAddContactCopyTune.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actvCheckTune -> {
                val target = binding.acetPhoneCopyTune.text.toString().trim()
                // Computed before validation. A null result is what the second branch below treats
                // as an invalid number.
                val msisdn = PhoneNumbers.normalizeMobileNumber(target)
                var cancel = false
                // Empty input gets the required-field error. Otherwise a null from normalizeMobileNumber marks the
                // number invalid. Either case stops the request.
                when {
                    target.isEmpty() -> {
                        binding.acetPhoneCopyTune.error =
                            resources.getString(R.string.phone_number_field_required)
                        cancel = true
                    }

                    msisdn == null -> {
                        binding.acetPhoneCopyTune.error =
                            getString(R.string.enter_valid_phone_number)
                        cancel = true
                    }
                }

                if (!cancel) {

                    networkStatusChecker.hasNetworkConnection()
                    // Loading stays on until the observer below receives a response.
                    setLoading(true)
                    // get string input
                    val phoneNumber = binding.acetPhoneCopyTune.text?.toString()?.trim()
                    // The text is read and passed through normalizeMobileNumber a second time. The request body
                    // sends that result as "msisdn".
                    val number = PhoneNumbers.normalizeMobileNumber(phoneNumber)
                    // create json object
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("msisdn", number)
                    // host api
                    val response = copiedRBTViewModel.copiedRbtResponseLiveData(jsonObject)
                    // Each tap builds a new LiveData and adds a new observer. Tying it to
                    // viewLifecycleOwner stops updates once the view is destroyed.
                    response.observe(viewLifecycleOwner) { response: ApiResponse ->
                        setLoading(false)
                        when (response) {
                            is Success -> {
                                val result = response.value
                                // The casts expect the Success value to be a ResponseObject whose
                                // data is a DefaultToneBO.
                                val responseObject = result as ResponseObject<*>
                                val data = responseObject.data
                                val finalResult = data as DefaultToneBO
                                finalResult.run {
                                    // When defaultTone is null nothing else happens: loading is
                                    // cleared and the sheet stays open.
                                    defaultTone?.let { tone ->
                                        DialogBuyTuneToCopyOverview(
                                            onCopyRBT,
                                            tone,
                                            number ?: ""
                                        ).show(parentFragmentManager, "")
                                        // The next sheet is shown on parentFragmentManager before
                                        // this one is dismissed, so it does not belong to this
                                        // sheet's child manager.
                                        dismiss()
                                    }
                                }
                            }

                            is Error -> {
                                setLoading(false)
                                // Loading is cleared and the Error is passed to
                                // handleFragmentFailure.
                                handleFragmentFailure(response)
                            }

                        }
                    }
                }
            }

            R.id.actvCancelCopy -> {
                dismiss()
            }

            R.id.acivAddContactCopyTune -> {
                if (PermissionChecker.hasContactsPermission(mContext)) {
                    if (dialogueContacts == null) {
                        // This sheet is passed as the ContactListener, so a picked contact arrives
                        // in onContactSelected.
                        dialogueContacts = DialogueContacts(this, false)
                    }
                    dialogueContacts?.show(childFragmentManager, "")

                } else {
                    // The user's answer is delivered to onRequestPermissionsResult.
                    PermissionChecker.requestContactsPermission(this)
                }
            }
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }

    override fun onContactSelected(contact: ContactBO) {
        // Every "+970" and "+972" in the number is removed. For example, "+970591234567" becomes
        // "591234567" before the text watcher formats it.
        binding.acetPhoneCopyTune.setText(
            contact.msisdn.replace("+970", "").replace("+972", "")
        )
    }

    /**
     * Bulk selection is ignored here. Only onContactSelected fills the field.
     */
    override fun addContacts(
        contactList: ArrayList<ContactBO>,
        isSelectedAll: Boolean,
        item: AllAssignedCombinedBO?
    ) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            100 -> {
                // True only when there is at least one result and all of them are granted. An
                // empty array counts as denied.
                val someGranted = grantResults.isNotEmpty() &&
                    grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                if (someGranted) {
                    showContactPicker()
                } else {
                    // On denial, a dialog with OK and Cancel buttons appears. OK gets
                    // AppSettingsClickListener and Cancel gets DismissClickListener.
                    DialogHolder.showDialog(
                        requireContext(),
                        resources.getString(R.string.app_name),
                        resources.getString(R.string.allow_permission),
                        resources.getString(R.string.ok),
                        resources.getString(R.string.cancel),
                        AppSettingsClickListener(this, 0),
                        DismissClickListener(0)
                    )
                }
            }
        }
    }


    /**
     * Runs the same steps as the contact icon branch in onClick. It checks the permission again
     * before showing the picker.
     */
    fun showContactPicker() {
        if (PermissionChecker.hasContactsPermission(mContext)) {
            if (dialogueContacts == null) {
                dialogueContacts = DialogueContacts(this, false)
            }
            dialogueContacts?.show(childFragmentManager, "")

        } else {
            PermissionChecker.requestContactsPermission(this)
        }
    }

}
