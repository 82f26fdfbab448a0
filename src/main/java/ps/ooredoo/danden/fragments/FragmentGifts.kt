/*
 * Shows the user's received or sent gifts in a list, switching between them with a radio group,
 * and lets the user accept or reject a received gift after confirming in a dialog. Received gifts
 * load once the view model's contacts emit, so each gift's phone number can be shown as a contact
 * name. Tapping accept or reject in a row saves the action and gift id on the fragment and opens a
 * confirmation dialog. When the user confirms, onConfirm reads those saved fields, sends the
 * request and reloads the received list.
 */
package ps.ooredoo.danden.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.GiftsFragmentArgs
import callbacks.GenericConfirmListener
import com.google.gson.JsonObject
import androidx.navigation.fragment.NavHostFragment
import app.network.ApiResponse
import app.network.Error
import app.network.Success
import adapters.GiftsAdapter
import app.databinding.FragmentGiftsBinding

import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.DialogBuyNew
import ps.ooredoo.danden.dialogues.DialogConfirmationGeneric
import ps.ooredoo.danden.models.GiftBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.PhoneNumbers
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.GiftsViewModel

class FragmentGifts : BaseFragment(), RadioGroup.OnCheckedChangeListener,
    View.OnClickListener, CompoundButton.OnCheckedChangeListener, GenericConfirmListener {

    companion object {
        const val DEFAULT_CODE = 0

        // giftTypeCode is 0 for received gifts and 1 for sent gifts
        fun setupGiftsRecycler(
            _this: FragmentGifts,
            giftsList: ArrayList<GiftBO>,
            giftTypeCode: Int
        ) {
            // A non-empty list shows the recycler and hides both empty layouts; an empty list
            // hides the recycler and shows only the empty layout for the current tab.
            if (giftsList.size > 0) {
                _this.binding.rvGifts.visibility = View.VISIBLE
                _this.binding.lytNoSentGifts.visibility = View.GONE
                _this.binding.lytNoReceivedGifts.visibility = View.GONE

            } else {
                if (giftTypeCode == DEFAULT_CODE) {
                    _this.binding.lytNoReceivedGifts.visibility = View.VISIBLE
                    _this.binding.lytNoSentGifts.visibility = View.GONE
                    _this.binding.rvGifts.visibility = View.GONE
                } else {
                    _this.binding.lytNoReceivedGifts.visibility = View.GONE
                    _this.binding.lytNoSentGifts.visibility = View.VISIBLE
                    _this.binding.rvGifts.visibility = View.GONE
                }
            }
            // For received gifts the sender number is looked up, and for sent gifts the recipient
            // number. The number is normalised first so it matches the keys of the contacts map;
            // if no contact matches, the raw number is shown.
            for (gift in giftsList) {
                val name = if (giftTypeCode == 0) {
                    _this.giftViewModel.numberToNameContactsMap[PhoneNumbers.normalizeMobileNumber(
                        gift.senderMsisdn
                    )]
                        ?: gift.senderMsisdn
                } else {
                    _this.giftViewModel.numberToNameContactsMap[PhoneNumbers.normalizeMobileNumber(
                        gift.recipientMsisdn
                    )]
                        ?: gift.recipientMsisdn
                }

                gift.contactName= name
            }
            // A new adapter is built on every call, so each tab switch or reload replaces the
            // previous adapter and its callbacks.
            _this.giftRecyclerAdapter =
                GiftsAdapter(giftsList, giftTypeCode,_this. contactsEnabled,
                    { giftTone ->
                        DialogBuyNew(
                            giftTone,
                            false
                        ) {
                            // Runs only through DialogBuyNew's callback, marking the tone as
                            // purchased on the same GiftBO object the adapter holds.
                            giftTone.isPurchased = true
                        }.show(_this.parentFragmentManager, "")
                    }) { actionType, giftId, giftIndex ->
                        _this.actionType = actionType
                        _this.giftId = giftId

                        val title = _this.getString(R.string.text_accept_gift)
                        // Fills the prompt with the verb (action 0 gives the accept text, any
                        // other value the reject text), the tone description and the sender's
                        // contact name or raw number.
                        val msg = String.format(
                            _this.getString(R.string.gift_prompt),
                            if (actionType == 0) {
                                _this. getString(R.string.text_accept).lowercase()
                            } else {
                                _this.getString(R.string.text_reject).lowercase()
                            },
                            giftsList[giftIndex].tone.getToneDescription(),
                            _this.giftViewModel.numberToNameContactsMap[PhoneNumbers.normalizeMobileNumber(
                                giftsList[giftIndex].senderMsisdn
                            )]?: giftsList[giftIndex].senderMsisdn

                        )

                        // Passing the fragment as the listener sends the dialog's confirm and
                        // cancel to onConfirm and onCancel.
                        val df = DialogConfirmationGeneric(title=title,msg,_this)

                        df.show(_this.parentFragmentManager, "")
                    }
            _this.binding.rvGifts.adapter = _this.giftRecyclerAdapter
            _this.binding.rvGifts.layoutManager =
                LinearLayoutManager(_this.mContext, RecyclerView.VERTICAL, false)
            _this.giftRecyclerAdapter.notifyDataSetChanged()

        }
    }

    private val navArgs: GiftsFragmentArgs by navArgs()

    private lateinit var binding: FragmentGiftsBinding
    private lateinit var mContext: Context
    lateinit var gifts: ArrayList<GiftBO>
    private lateinit var giftViewModel: GiftsViewModel
    private lateinit var giftRecyclerAdapter: GiftsAdapter
    /**
     * Also the accept code: onConfirm sends "accept" only when this is 0.
     */
    private var actionType: Int = DEFAULT_CODE
    private var giftId: Int = DEFAULT_CODE
    var contactsEnabled: Boolean=false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_gifts, container, false)
        binding = FragmentGiftsBinding.bind(view)
        mContext = inflater.context
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the contacts map and the gift requests share one view model
        // for the fragment's lifetime.
        giftViewModel = ViewModelProvider(this)[GiftsViewModel::class.java]
        contactsEnabled=navArgs.isUserSubscribed
        binding.rgGifts.setOnCheckedChangeListener(this)
        binding.ivBack.setOnClickListener(this)

        // Every emission of contacts reloads received gifts, so names are resolved against the
        // latest contacts map.
        giftViewModel.contacts
            .observe(viewLifecycleOwner) {
                getReceivedGiftsData()
            }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> NavHostFragment.findNavController(this).popBackStack()
        }


    }

    fun getReceivedGiftsData() {
        // The spinner is turned on here and turned off only when the request returns a result.
        binding.swipeLayout.isRefreshing = true
        hideErrorView()
        giftViewModel.receivedGiftsLiveData().observe(
            viewLifecycleOwner) {
                val resource = it as ApiResponse
                // Swipe-to-refresh is disabled after the first response, so later loads come only
                // from the radio group, a retry or onConfirm.
                binding.swipeLayout.isEnabled =false
                binding.swipeLayout.isRefreshing = false
                when (resource) {
                    is Success -> {
                        // The response payload is cast to a list of GiftBO and kept in gifts for
                        // the adapter.
                        val data = (resource.value as ResponseObject<*>).data as ArrayList<GiftBO>
                        gifts = data
                        setupGiftsRecycler(this, gifts, 0)

                    }
                    is Error -> {
                        // Passes a lambda that calls this method again, so the error path can
                        // retry the same received-gifts request.
                        handleError(resource) {
                            getReceivedGiftsData()
                        }
                    }
                }

            }
    }

    fun getSentGiftsData() {
        binding.swipeLayout.isRefreshing = true
        giftViewModel.sentGiftsLiveData().observe(
            viewLifecycleOwner) {
                val resource = it as ApiResponse
                binding.swipeLayout.isEnabled =false
                binding.swipeLayout.isRefreshing = false
                when (resource) {
                    is Success -> {
                        val data = (resource.value as ResponseObject<*>).data as ArrayList<GiftBO>
                        gifts = data
                        gifts.forEach {
                            // Every sent gift's tone has promoType set to 0 before the list is
                            // built.
                            it.tone.promoType = 0
                        }
                        setupGiftsRecycler(this, gifts, 1)

                    }
                    is Error -> {
                        handleError(resource) {
                            getSentGiftsData()
                        }
                    }
                }

            }
    }

    override fun onResume() {
        super.onResume()
        hideErrorView()
    }



    /**
     * Selecting received or sent triggers a fresh request; any other id is ignored.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rbReceived) {
            getReceivedGiftsData()

        } else if (checkedId == R.id.rbSent) {
            getSentGiftsData()

        }

    }

    /**
     * Required by CompoundButton.OnCheckedChangeListener; does nothing.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {

    }

    /**
     * Example: after the user taps reject (action 1) on gift 42, the body is
     * {"giftId":42,"type":"reject"}.
     */
    override fun onConfirm() {

        binding.swipeLayout.isRefreshing = true
        val jso = JsonObject().apply {
            addProperty("giftId", giftId)
            addProperty("type", if (actionType == 0) "accept" else "reject")
        }


        giftViewModel.acceptRejectGiftLiveData(jso).observe(
            viewLifecycleOwner) {
                val resource = it as ApiResponse
                binding.swipeLayout.isEnabled =false
                binding.swipeLayout.isRefreshing = false
                when (resource) {
                    is Success -> {
                        // On success the received list is requested again so it shows the gift's
                        // new state.
                        getReceivedGiftsData()
                    }
                    is Error -> {
                        // Unlike the list loads, a failure here passes no retry lambda.
                        handleFragmentFailure(resource)
                    }
                }

            }
    }

    /**
     * Cancelling the dialog leaves actionType and giftId as they are; the next tap overwrites
     * them.
     */
    override fun onCancel() {

    }
}
