/*
 * Shows one bundle payment term, passed in the arguments under "PAYMENT_TERMS_BO", as its name,
 * price and validity. The subscribe button opens monthlyWeeklyPlanDialogue through
 * childFragmentManager. The fragment also acts as the ContactListener for a DialogueContacts:
 * selecting a contact shows its msisdn in a toast and dismisses that dialogue.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.PaymentMethodsBinding
import listeners.ContactListener
import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.DialogueContacts
import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.BundlePaymentTermsBO
import ps.ooredoo.danden.models.ContactBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.ToastHelper

class FragmentPaymentMethods : BaseFragment(), View.OnClickListener, ContactListener {
    lateinit var paymentTermsBO: BundlePaymentTermsBO
    lateinit var contacts: DialogueContacts
    lateinit var binding:PaymentMethodsBinding

    // Never assigned in this fragment
    lateinit var monthlyWeeklyPlanDialogue: BottomSheetDialogFragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PaymentMethodsBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.acbSubscribe -> monthlyWeeklyPlanDialogue.show(childFragmentManager, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.acbSubscribe.setOnClickListener(this)
        contacts = DialogueContacts(this, false)
        // The arguments must hold this parcelable, because !! throws when it is absent.
        paymentTermsBO = arguments?.getParcelable<BundlePaymentTermsBO>("PAYMENT_TERMS_BO")!!

        // The plan string is appended directly after paymentTermDesc, with no separator added
        // here.
        binding.actvName.text = paymentTermsBO.paymentTerm.paymentTermDesc + getString(R.string.Plan)
        binding.actvPrice.text = "${paymentTermsBO.bundlePrice} Rp"
        binding.actvValidity.text = paymentTermsBO.paymentTerm.validDate
    }

    /**
     * Required by ContactListener; contact lists passed here are ignored.
     */
    override fun addContacts(contactList: ArrayList<ContactBO>, isSelectedAll: Boolean,
                                               item: AllAssignedCombinedBO?) {

    }

    override fun onContactSelected(contact: ContactBO) {
        // Dismisses the dialogue created in onViewCreated, so a selection can only arrive after
        // the view exists.
        ToastHelper.showToast(contact.msisdn, requireContext())
        contacts.dismiss()
    }
}
