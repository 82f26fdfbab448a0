/*
 * Runs the prayer ring-back-tone screen: once the view is created it fetches the user's status
 * and, from it, either loads the offered plans or shows the current tone. `getStatus` is the hub.
 * A not-subscribed user with no pending operation-19 service gets the plan list (only `serviceId`
 * 2 is kept); anyone else gets the tone in the second list. Tapping a plan opens a confirm dialog
 * that subscribes, and the unsubscribe text opens one that unsubscribes; both re-run `getStatus`
 * on success. `planViewModel` and both adapters must be set in `onViewCreated` before any of these
 * calls run.
 */
package ps.ooredoo.danden.fragments

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.network.Error
import app.network.Success
import app.receivers.TypedReceiver

import adapters.MixedListAdapter
import adapters.NotificationPlanAdapter

import app.databinding.FragmentPrayRbtBinding

import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.DialogPlanSuccessful
import ps.ooredoo.danden.dialogues.DialogPrayRBT
import ps.ooredoo.danden.dialogues.UnsubPrayRbtDialog
import ps.ooredoo.danden.models.PlanBO
import ps.ooredoo.danden.models.PrayToneBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.GetPlansBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.PlanViewModel

class FragmentPrayRbt: BaseFragment(),View.OnClickListener {
    /**
     * Set either by `getStatus` when a `serviceId` 2 plan arrives or by a tap in the plan list;
     * the unsubscribe dialog reads its name.
     */
    private var selectedPlan: PlanBO? = null
    /**
     * Last status returned by the server, null until the first successful `getStatus`.
     * `updateButtonsVisibility` decides every view's visibility from it.
     */
    private var prayTone: PrayToneBO? = null
    private lateinit var planViewModel: PlanViewModel
    private lateinit var  mContext: Context
    private lateinit var dialogPrayRBT:DialogPrayRBT

    /**
     * The same list instance is handed to `prayPlanRBTRecylerAdapter`, so changes made here show
     * after a notify call.
     */
    private  val  planList = arrayListOf<PlanBO?>()
    private lateinit var prayPlanRBTRecylerAdapter: NotificationPlanAdapter

    /**
     * Holds at most one entry, the current `prayTone`, and is shared by reference with
     * `timeZonePrayRBTRecylerAdapter`.
     */
    private  val  timeZoneList = arrayListOf<PrayToneBO?>()
    private lateinit var timeZonePrayRBTRecylerAdapter: MixedListAdapter
    private var initialState = 0
    private lateinit var binding: FragmentPrayRbtBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrayRbtBinding.inflate(inflater,container,false)
        // Kept for the layout managers built in `onViewCreated`.
        mContext = inflater.context
        return binding.root
    }

    /**
     * Builds a confirm dialog from the plan's name, local validity and fees. The lambda handed to
     * it subscribes through the view model and, on success, shows a success dialog and refreshes
     * the status.
     */
    private fun onPlanSelect(plan:PlanBO?, position: Int) {
        selectedPlan = plan
        selectedPlan?.apply {
            this@FragmentPrayRbt.dialogPrayRBT = DialogPrayRBT(name, paymentTerms?.validityLocal, "$subscriptionFees") {
                initialState= INITIAL_STATE
                getNetworkStatusChecker().performIfConnectedToInternet {
                    setLoading(true)
                    planViewModel.subscribePray().observe(viewLifecycleOwner) { it ->
                        setLoading(false)
                        if (it is Success) {
                            val title= getString(R.string.pray_rbt)

                            // Calling `getStatus` afterwards lets the fresh server state switch
                            // the screen from the plan list to the subscribed layout.
                            DialogPlanSuccessful(title).show(parentFragmentManager, "")
                            this@FragmentPrayRbt.getStatus()
                        } else if (it is Error) handleFragmentFailure(it)
                    }
                }
            }
        }
        dialogPrayRBT.show(childFragmentManager,"")
    }
    /**
     * Registered for the `"CALL_CHECK_STATUS"` action only while the fragment is resumed.
     */
    private val statusReceiver = TypedReceiver(10, this)

    /**
     * Sets loading, fetches status and branches. If the user is not subscribed and has no pending
     * operation-19 service, a second request loads the plans; otherwise the status object itself
     * fills the tone list. Errors from either request go to `handleFragmentFailure`.
     */
    fun getStatus(){
        getNetworkStatusChecker().performIfConnectedToInternet {
            setLoading(true)
            hideErrorView()
            planViewModel.getStatus().observe(viewLifecycleOwner) { it ->
                setLoading(false)
                if (it is Success) {

                        // Throws if the payload is not a `ResponseObject`; a null inner `data` is
                        // allowed and leaves `prayTone` null.
                        val data = (it.data as ResponseObject<*>).data
                        prayTone = data as PrayToneBO?

                        val prayRbtServices =  prayTone?.pendingSub?.pendingService?.find { it.operation?.id == 19 }
                        val prayRbtIsPendingOrProceed = prayTone?.pendingSub?.isPendingSubscription == true && prayRbtServices != null
                        // Example: `isSubscribed` null, `isPendingSubscription` true, no
                        // operation-19 service. That gives `prayRbtIsPendingOrProceed` false, so
                        // the plans are fetched.
                        if (prayTone?.isSubscribed != true && !prayRbtIsPendingOrProceed){
                            getNetworkStatusChecker().performIfConnectedToInternet {
                                setLoading(true)
                                hideErrorView()
                                planViewModel.getPlans().observe(viewLifecycleOwner) { it ->
                                    setLoading(false)
                                    if (it is Success) {
                                        val data = (it.data as ResponseObject<*>).data
                                        // Non-null cast, so a null payload throws here.
                                        val plansBO = data as GetPlansBO
                                        val plans = plansBO.plans
                                        planList.apply {
                                            plans?.forEach {
                                                // Each matching plan clears the list and replaces
                                                // its content, so the last `serviceId` 2 plan wins.
                                                // With no match the list keeps its earlier contents.
                                                if (it.service?.serviceId == 2){
                                                    selectedPlan = it
                                                    this.clear()
                                                    this.add(selectedPlan)
                                                }

                                            }

                                        }
                                        prayPlanRBTRecylerAdapter.apply {
                                            // Assigns the same list the adapter already holds,
                                            // then redraws it.
                                            this.items = this@FragmentPrayRbt.planList
                                            notifyDataSetChanged()
                                        }
                                        prayPlanRBTRecylerAdapter.notifyDataSetChanged()
                                        updateButtonsVisibility()
                                    }else if (it is Error) handleFragmentFailure(it)
                                }
                            }

                        }else{
                            // set BO
                            timeZonePrayRBTRecylerAdapter.apply {
                                // Replaced rather than appended so repeated status refreshes never
                                // show duplicate rows.
                                timeZoneList.clear()
                                timeZoneList.add(prayTone)
                                items = timeZoneList
                                notifyDataSetChanged()
                            }
                            timeZonePrayRBTRecylerAdapter.notifyDataSetChanged()
                            updateButtonsVisibility()
                        }
                } else if (it is Error) {
                    handleFragmentFailure(it)
                }
            }
        }
    }

    /**
     * Picks one of four layouts from `prayTone`. `INVISIBLE` keeps each hidden view's space in the
     * layout.
     */
    private fun updateButtonsVisibility() {
        val prayRbtServices =  prayTone?.pendingSub?.pendingService?.find { it.operation?.id == 19 }
        binding.apply {
            val pendingToSubPray = prayTone?.pendingSub?.isPendingSubscription == true && prayRbtServices != null

            // Example: not subscribed, with `isPendingSubscription` true but no operation-19
            // service. `pendingToSubPray` is false, so the plan list shows.
            if (!pendingToSubPray && prayTone?.isSubscribed != true){
                rcyRbtPrayPlan.visibility=View.VISIBLE
                lytLinearSubscribedItem.visibility=View.INVISIBLE
                tvUnsubscribe.visibility=View.INVISIBLE
                subTitlePrayRbt.visibility=View.VISIBLE

            }else if (prayTone?.isSubscribed == true && prayRbtServices == null &&
                prayTone?.pendingSub?.isPendingSubscription == false){
                tvUnsubscribe.visibility=View.VISIBLE
                lytLinearSubscribedItem.visibility=View.VISIBLE
                rcyRbtPrayPlan.visibility=View.INVISIBLE
                subTitlePrayRbt.visibility=View.INVISIBLE

            }else if (prayTone?.isSubscribed == false && prayTone?.pendingSub?.isPendingSubscription == true){
                tvUnsubscribe.visibility=View.INVISIBLE
                lytLinearSubscribedItem.visibility=View.VISIBLE
                rcyRbtPrayPlan.visibility=View.INVISIBLE
                subTitlePrayRbt.visibility=View.INVISIBLE

            }else{
                // Covers, for example, subscribed with a pending subscription: the subscribed item
                // shows without the unsubscribe option.
                tvUnsubscribe.visibility=View.INVISIBLE
                lytLinearSubscribedItem.visibility=View.VISIBLE
                rcyRbtPrayPlan.visibility=View.INVISIBLE
                subTitlePrayRbt.visibility=View.INVISIBLE
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                findNavController().navigateUp()
            }

            R.id.tv_unsubscribe -> {
                // The dialog is titled with the selected plan's name, or an empty string when none
                // is set. Its lambda unsubscribes and refreshes status on success.
                UnsubPrayRbtDialog(selectedPlan?.name?:"") {
                    initialState = FragmentPrayRbt.INITIAL_STATE
                    getNetworkStatusChecker().performIfConnectedToInternet {
                        setLoading(true)
                        planViewModel.unsubscribePray().observe(viewLifecycleOwner) {
                            setLoading(false)
                            if (it is Success) {
                                getStatus()

                            }else if (it is Error){ handleFragmentFailure(it)}
                        }

                    }
                }.show(childFragmentManager,"")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in `onResume` so the receiver never outlives the resumed
        // state.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(statusReceiver)
    }
    override fun onResume() {
        super.onResume()
        // The action string must match the one used by whoever broadcasts the status-check
        // request.
        val filter = IntentFilter("CALL_CHECK_STATUS")
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(statusReceiver, filter)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            ivBack.setOnClickListener(this@FragmentPrayRbt)
            tvUnsubscribe.setOnClickListener(this@FragmentPrayRbt)
        }
        // `onPlanSelect` is passed as the row callback, and `planList` is shared by reference.
        prayPlanRBTRecylerAdapter = NotificationPlanAdapter(planList,this::onPlanSelect,1)
        binding.apply {
            rcyRbtPrayPlan.adapter = prayPlanRBTRecylerAdapter
            rcyRbtPrayPlan.layoutManager = LinearLayoutManager(mContext)

            timeZonePrayRBTRecylerAdapter = MixedListAdapter(timeZoneList,2)
            rcyTimeZone.adapter = timeZonePrayRBTRecylerAdapter
            rcyTimeZone.layoutManager = LinearLayoutManager(mContext)
        }


        // Scoped to this fragment, and must exist before `getStatus` below uses it.
        planViewModel = ViewModelProvider(this).get(PlanViewModel::class.java)
        getStatus()
    }
    companion object{
        /**
         * Assigned to `initialState` before each subscribe or unsubscribe request.
         */
        const val  INITIAL_STATE= 0
    }
}
