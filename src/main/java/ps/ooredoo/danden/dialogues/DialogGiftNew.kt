/*
 * A bottom sheet for sending a Buyable as a gift to a phone number, optionally under one of its
 * payment terms. onCreateView inflates the layout and caches its views. onViewCreated fills the
 * title and price and builds a horizontal term list whose taps redraw the price. The send button
 * checks the number and the chosen term, then sendGift posts a JSON payload through the view model
 * and observes the result. Contact picking runs through a permission check and DialogueContacts,
 * which calls onContactSelected back with the chosen number.
 */
package ps.ooredoo.danden.dialogues

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dialog.listeners.AppSettingsClickListener
import app.dialog.listeners.DismissClickListener

import interfaces.Buyable
import listeners.ContactListener

import ps.ooredoo.danden.utils.PhoneNumbers
import ps.ooredoo.danden.utils.ToastHelper
import com.google.gson.JsonObject

import app.network.Error
import app.network.NetworkStatusChecker
import app.network.Success

import app.watchers.PhoneNumberTextWatcher

import permissions.PermissionChecker

import ps.ooredoo.danden.R
import ps.ooredoo.danden.customviews.RoundedCornerImageView
import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.ContactBO
import ps.ooredoo.danden.models.PaymentTermObject
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.GiftsViewModel

import adapters.SelectionListAdapter

import dialog.DialogHolder

import app.databinding.RecyclerScreenHolder

/**
 * The fragment is its own click listener and contact listener, so both buttons and the contacts
 * dialog call back into this instance.
 */
class DialogGiftNew(
    val buyable: Buyable,
) :
    BaseBottomSheetFragment(), View.OnClickListener, ContactListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(ToneBO())

    /**
     * Read once at construction. Which term is chosen is read later from each term's isSelected
     * flag, not from the adapter.
     */
    val buyableTerms = buyable.buyableTerms

    /**
     * Created on first access, which happens in sendGift.
     */
    private val networkStatusChecker by lazy {
        this.requireContext().getSystemService(ConnectivityManager::class.java)
        NetworkStatusChecker()
    }

    /**
     * This is scoped to this fragment and assigned in onActivityCreated, so sendGift may only run
     * after that callback has fired.
     */
    private lateinit var viewModel: GiftsViewModel
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(GiftsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // The bottom-sheet theme is set here in onCreate, which runs before the dialog is built,
        // so the style applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    private lateinit var binding: RecyclerScreenHolder
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is inflated with attachToRoot false, and the non-local return inside let hands
        // it back. Both the binding and the separate view fields point into this same tree.
        LayoutInflater.from(requireContext())
            .inflate(
                R.layout.layout_dialogue_gift_plan,
                container,
                false
            )
            .let {
                binding =
                    RecyclerScreenHolder.bind(it)
                titleTextView = it.findViewById(R.id.actvName)
                subtitleTextView = it.findViewById(R.id.actvSubtitle)
                imageView = it.findViewById(R.id.acivIcon)
                priceTextView = it.findViewById(R.id.actvPrice)
                upperPriceTextView = it.findViewById(R.id.actvText)
                lowerPriceTextView = it.findViewById(R.id.actvSubText)
                daysRecyclerView = it.findViewById(R.id.rvDays)
                containerView = it.findViewById(R.id.cons)
                contactEditTextView = it.findViewById(R.id.acetPhoneGiftPlan)
                // Both clickable views share onClick and are told apart by their id.
                it.findViewById<AppCompatImageView>(R.id.acivAddContactGift).setOnClickListener(this)
                it.findViewById<AppCompatButton>(R.id.actvSendGift).setOnClickListener(this)
                return it
            }
    }

    /**
     * With permission, this opens the contacts picker with this fragment as its listener. Without
     * it, it asks for permission, and onRequestPermissionsResult calls back here once the
     * permission is granted.
     */
    private fun pickContact() {
        if (PermissionChecker.hasContactsPermission(requireContext())) {
            val contacts = DialogueContacts(this@DialogGiftNew, false)
            contacts.show(childFragmentManager, "")
        } else {
            PermissionChecker.requestContactsPermission(this@DialogGiftNew)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.acivAddContactGift -> {
                pickContact()
            }

            R.id.actvSendGift -> {
                // The text is trimmed before the checks, so a field of only spaces counts as
                // empty.
                val gift = contactEditTextView.text.toString().trim()
                val number = PhoneNumbers.normalizeMobileNumber(gift)
                // The empty check comes first, so a blank field shows "required" rather than
                // "invalid". A null result from normalizeMobileNumber counts as an invalid number.
                if (gift.isEmpty()) {
                    contactEditTextView.error =
                        getString(R.string.phone_number_field_required)
                } else if (number == null) {
                    contactEditTextView.error =
                        getString(R.string.enter_valid_phone_number)
                } else {
                    contactEditTextView.error = null
                    // A buyable with no terms is sent with no term code.
                    if (buyableTerms.isEmpty()) {
                        sendGift(null)
                    } else {
                        // If several terms are flagged, the last one wins. For terms [A selected,
                        // B, C selected], C is sent.
                        val selectedTerm = buyableTerms.lastOrNull {
                            it.isSelected
                        }
                        if (selectedTerm == null) {
                            ToastHelper.showToast(
                                getString(
                                    R.string.please_select_an_option
                                ),
                                requireContext()
                            )
                        } else {
                            sendGift(selectedTerm)
                        }
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 100 is handled. all() is true on an empty array, so an empty
        // grantResults also reaches pickContact, which checks the permission again itself.
        if (requestCode == 100) {
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                pickContact()
            } else {
                // On denial, a dialog offers the app settings through OK, and Cancel just closes
                // it.
                DialogHolder.showDialog(
                    requireContext(),
                    "${resources.getString(R.string.app_name)}",
                    resources.getString(R.string.allow_permission),
                    resources.getString(R.string.ok), resources.getString(R.string.cancel),
                    AppSettingsClickListener(this, 1), DismissClickListener(1)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The shared layout's list is not used by this screen, so it is hidden.
        binding.recyclerList.visibility = View.GONE

        titleTextView.text = buyable.buyableTitle
        subtitleTextView.text = buyable.buyableSubtitle
        (binding.editInput as AppCompatEditText).addTextChangedListener(
            PhoneNumberTextWatcher(
                binding.editInput as AppCompatEditText,
                requireContext(),
                R.font.rubik_bold,
                R.font.rubik_regular
            )
        )
        // With terms, the price first shows the term at index defaultCode, whatever its isSelected
        // flag. After that, each tap in the adapter redraws the price for the tapped term.
        if (buyableTerms.isEmpty()) {
            daysRecyclerView.visibility = View.GONE
            showPrice(null)
        } else {
            val selectedPlanTerm = buyableTerms[defaultCode]
            showPrice(selectedPlanTerm)
            daysRecyclerView.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            val planDaysAdapter =
                SelectionListAdapter(buyableTerms, { term ->
                    showPrice(term)
                }, 0)
            daysRecyclerView.adapter = planDaysAdapter
        }
    }

    private lateinit var titleTextView: AppCompatTextView
    private lateinit var subtitleTextView: AppCompatTextView
    private lateinit var priceTextView: AppCompatTextView
    private lateinit var upperPriceTextView: AppCompatTextView
    private lateinit var lowerPriceTextView: AppCompatTextView
    private lateinit var daysRecyclerView: RecyclerView
    private lateinit var imageView: RoundedCornerImageView
    lateinit var contactEditTextView: AppCompatEditText

    private lateinit var containerView: View
    /**
     * Every "+970" or "+972" is removed from the number, so "+970123456" becomes "123456".
     */
    override fun onContactSelected(contact: ContactBO) {
        contactEditTextView.setText(
            contact.msisdn.replace("+970", "")
                .replace("+972", "")
        )
    }

    /**
     * Left empty, because this screen only takes a single picked contact through
     * onContactSelected.
     */
    override fun addContacts(
        contactList: ArrayList<ContactBO>,
        status: Boolean,
        datalist: AllAssignedCombinedBO?
    ) {
    }

    private fun showPrice(selectedPlanTerm: PaymentTermObject?) {
        priceTextView.text = selectedPlanTerm?.termPrice?.toDouble()?.toString() ?: ""
        upperPriceTextView.visibility = View.VISIBLE
        lowerPriceTextView.visibility = View.VISIBLE
        upperPriceTextView.text = getString(R.string.please_note_charge)
        // The HTML makes the price and currency bold in a fixed color, followed by the note about
        // charging on send.
        lowerPriceTextView.text = Html.fromHtml(
            "<b><font color=#413a3f>" + (selectedPlanTerm?.termPrice?.toDouble()?.toString() ?: "") +
                    " " + getString(R.string.ils_text) +
                    "</font></b> " +
                    getString(R.string.Upon_sending_gift)
        )
    }

    private fun sendGift(
        selectedTerm: PaymentTermObject?
    ) {
        // initializes the lazy checker before sending
        networkStatusChecker
        // Loading stays on until the first result reaches the observer below.
        setLoading(true)
        val payload = JsonObject()
        payload.addProperty(
            "toneCode", buyable.buyableId
        )
        // The receiver is taken from binding.editInput at send time and normalized again.
        val normalizedNumber = PhoneNumbers.normalizeMobileNumber(
            (binding.editInput as AppCompatEditText).text?.toString()?.trim()
        )
        payload.addProperty(
            "receiverMsisdn", normalizedNumber
        )
        // The term code is added only when a term was passed. Buyables without terms are sent
        // without it.
        selectedTerm?.let {
            payload.addProperty(
                "cmsPaymentTermCode", it.termId
            )
        }
        // Each call makes a new LiveData and observes it with the fragment as lifecycle owner.
        val response = viewModel.sendGiftLiveData(payload)
        response.observe(
            this@DialogGiftNew
        ) {
            setLoading(false)
            when (it) {
                is Success -> {
                    val date = it.data as ResponseObject<*>
                    // The success dialog appears only when the response has a message. Its text is
                    // formatted with termPrice, which is null when no term was sent, and closing
                    // it dismisses this sheet.
                    if (!date.message.isNullOrEmpty()) {
                        val instructionsMessage =
                            date.message
                        val message = String.format(
                            getString(R.string.gift_has_been_sent_successfully),
                            selectedTerm?.termPrice
                        )
                        DialogPlanSuccessful(message,
                            useFormattedText = true,
                            R.drawable.assign_to_someone_gift_ic_,
                            selectedTerm?.termPrice,
                            {
                                dismiss()
                            }
                        ).apply {
                            show(
                                this@DialogGiftNew.parentFragmentManager,
                                ""
                            )
                        }
                    }
                    // An action of 0 or 1 closes the sheet at once. Any other value leaves it
                    // open, apart from the success dialog's own dismiss.
                    if (date.action == 0 || date.action == 1) {
                        this.dismiss()
                    }
                }

                is Error -> {
                    // Failures go to the shared fragment failure handler. The sheet stays open.
                    handleFragmentFailure(
                        it
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The index into buyableTerms of the term priced when the sheet first opens.
         */
        private const val defaultCode = 0
    }
}
