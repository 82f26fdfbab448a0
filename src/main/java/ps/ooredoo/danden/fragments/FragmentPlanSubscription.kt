/*
 * Shows the user's ringback plan state, starting with a user info request when the view is
 * created. The reply picks one of three screens: the active subscription with a suspend switch, a
 * pending-subscription notice, or a one-item list holding the plan whose service id is 1. Picking
 * that plan opens a weekly/monthly dialog, and a finished subscription comes back through
 * onSubscribed, which reloads user info. The suspend switch goes through a confirmation dialog to
 * the companion function, which calls the suspend endpoint, flips the switch on success and
 * reloads user info.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListItemViews
import app.http.ContextProvider
import callbacks.GenericConfirmListener
import listeners.SubscribeListener
import listeners.PlanSelectionListener
import androidx.navigation.fragment.NavHostFragment
import app.network.Error
import app.widgets.setupSwitch
import adapters.PlanListAdapter
import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.DialogSuspendSubscriptionNew
import ps.ooredoo.danden.dialogues.MonthlyWeeklyPlanDialogue
import ps.ooredoo.danden.dialogues.UnSuspendDialog
import ps.ooredoo.danden.models.GetPlansBO
import ps.ooredoo.danden.models.PlanBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.UserBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.MySubscriptionViewModel

/**
 * Serves as its own click, plan-selection, subscribe and confirm listener, so the adapter and
 * dialogs call straight back into it.
 */
class FragmentPlanSubscription : BaseFragment(), View.OnClickListener, PlanSelectionListener, SubscribeListener, GenericConfirmListener {
    /**
     * Passing this fragment as the dialog's listener is what routes a completed subscription to
     * onSubscribed.
     */
    override fun onPlanSelected(plan: PlanBO) {
        MonthlyWeeklyPlanDialogue(plan, this).show(
            parentFragmentManager,
            ""
        )
    }

    private   var allPlansAdapter: PlanListAdapter? = null
    private lateinit var viewModel: MySubscriptionViewModel
    private lateinit var binding: ListItemViews
    var user: UserBO? = null
    /**
     * Set only inside getAllPlans and never cleared, so a plan found by an earlier load is kept
     * across reloads.
     */
    private var selectedPlan: PlanBO? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_plan_subscription, container, false)
        binding = ListItemViews.bind(view)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the companion function reaches the same view model through
        // the fragment it is given.
        viewModel = ViewModelProvider(this).get(MySubscriptionViewModel::class.java)
        binding.switchView.setOnClickListener(this)
        callUserInfoAPI()
        // Both content areas stay hidden and the progress bar stays visible until the user info
        // reply picks a screen.
        binding.listContainer.visibility = View.GONE
        binding.footerText.visibility = View.GONE
        binding.optionsPanel
            .progressBar.visibility = View.VISIBLE
        binding.switchView.setupSwitch()
    }

    override fun onResume() {
        super.onResume()
        hideErrorView()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack -> NavHostFragment.findNavController(this).popBackStack()
            R.id.switchSuspendSubscription -> {
                // Undo the click's toggle; the switch changes only after the request succeeds
                binding.switchView.isChecked = !binding.switchView.isChecked
                // After the undo the switch shows the saved state: for a plan that is not
                // suspended, the tap checks it, the line above unchecks it, and the suspend dialog
                // opens. Both dialogs run the same suspend call.
                if (!binding.switchView.isChecked) {
                    DialogSuspendSubscriptionNew({ callSuspendAccountAPI(this) }).show(
                        childFragmentManager, ""
                    )
                } else {
                    UnSuspendDialog({
                        callSuspendAccountAPI(this)
                    }).show(
                        childFragmentManager, ""
                    )
                }
            }
        }
    }

    private fun callUserInfoAPI() {
        // When offline, handleError gets a retry lambda that runs this method again.
        if (getNetworkStatusChecker().hasNetworkConnection()) {
            hideErrorView()
            val userInfoResponse = viewModel.userInfoResponseLiveData()
            userInfoResponse.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                if (it is app.network.Success) {
                    binding.optionsPanel.progressBar.visibility = View.GONE
                    // Stores the user in preferences before the screen is updated, so other
                    // screens read the new state.
                    ContextProvider.getPreferenceStore().saveUser((it.value as ResponseObject<*>).data as UserBO?)
                    user = (it.value as ResponseObject<*>).data as UserBO
                    if (user?.isRbtSubscribed == true) {
                        binding.titleText.text = user?.rbtPlanSubscription?.rbtPlan
                        binding.subtitleText.text = user?.rbtPlanSubscription?.validUntil
                        binding.recyclerView.visibility = View.GONE
                        binding.listContainer.visibility = View.VISIBLE
                        binding.footerText.visibility = View.VISIBLE
                        // The switch mirrors suspendedSubscription, and a missing value leaves it
                        // unchecked.
                        binding.switchView.isChecked = user?.rbtPlanSubscription?.suspendedSubscription
                            ?: false
                    } else {
                        // A pending subscription shows only the empty text and skips loading
                        // plans.
                        if (user?.pendingSub != null && user?.pendingSub?.isPendingSubscription == true) {
                            binding.emptyText.visibility = View.VISIBLE
                        } else {
                            getAllPlans()
                        }
                    }
                } else if (it is Error) {
                    handleError(it) { callUserInfoAPI() }
                }
            })
        } else {
            handleError(Error(true)) {
                callUserInfoAPI()
            }
        }
    }

    private fun getAllPlans() {
        if (getNetworkStatusChecker().hasNetworkConnection()) {
            hideErrorView()
            viewModel.getPlans().observe(
                viewLifecycleOwner,
                androidx.lifecycle.Observer {
                    when (it) {
                        is app.network.Success -> {
                            val plansBO = (it.value as ResponseObject<*>).data as GetPlansBO
                            if (plansBO.plans != null) {
                                // Keeps the last match, so for plans with service ids 2, 1, 1 the
                                // third plan is shown.
                                for (plan: PlanBO in plansBO.plans) {
                                    if (plan.service?.serviceId == 1) {
                                        selectedPlan = plan
                                    }
                                }
                                var list = ArrayList<PlanBO>()
                                // With no match now or from an earlier load, the views are left
                                // unchanged, and the progress bar is already hidden.
                                if (selectedPlan != null) {
                                    list.add(selectedPlan!!)
                                    allPlansAdapter = PlanListAdapter(list, this)
                                    binding.recyclerView.adapter = allPlansAdapter
                                    binding.recyclerView.layoutManager =
                                        LinearLayoutManager(requireContext())
                                    binding.recyclerView.visibility = View.VISIBLE
                                    binding.listContainer.visibility = View.GONE
                                    binding.footerText.visibility = View.GONE
                                }
                            }
                        }
                        is Error -> {
                            // Unlike the user info request, a failure here is handled without a
                            // retry lambda.
                            handleFragmentFailure(it)
                        }
                    }
                }
            )
        } else {
            handleError(Error(true)) { getAllPlans() }
        }
    }

    /**
     * Reloading user info moves the screen from the plan list to the subscribed view once the
     * server reports the subscription.
     */
    override fun onSubscribed() {
        callUserInfoAPI()
    }

    /**
     * Runs the deactivate request only when online and otherwise does nothing. On success it
     * reloads user info so the screen matches the account.
     */
    override fun onConfirm() {
        if (getNetworkStatusChecker().hasNetworkConnection()) {
            val responseObserver = viewModel.deactivateAccountResponseLiveData()
            responseObserver.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                setLoading(false)
                if (it is app.network.Success) {
                    var message = (it.value as ResponseObject<*>).message
                    callUserInfoAPI()
                } else if (it is app.network.Error) {
                    handleFragmentFailure(it)
                }
            })
        }
    }

    /**
     * Cancelling leaves the screen and the switch as they are.
     */
    override fun onCancel() {

    }

    companion object {
        /**
         * The companion shares the class scope, so it can read the fragment's private viewModel
         * and binding through the given instance.
         */
        fun callSuspendAccountAPI(fragmentPlanSubscription: FragmentPlanSubscription) {
            if (fragmentPlanSubscription.getNetworkStatusChecker().hasNetworkConnection()) {
                fragmentPlanSubscription.setLoading(true)
                val responseObserver = fragmentPlanSubscription.viewModel.suspendAccountResponseLiveData()
                // Observes with the fragment itself as lifecycle owner rather than
                // viewLifecycleOwner, as the other requests do.
                responseObserver.observe(fragmentPlanSubscription, androidx.lifecycle.Observer {
                    fragmentPlanSubscription.setLoading(false)
                    if (it is app.network.Success) {
                        // Completes the toggle that onClick undid, so the switch changes only once
                        // the server accepts the request.
                        fragmentPlanSubscription.binding.switchView.isChecked =
                            !fragmentPlanSubscription.binding.switchView.isChecked
                        fragmentPlanSubscription.callUserInfoAPI()
                    } else if (it is app.network.Error) {
                        fragmentPlanSubscription.handleFragmentFailure(it)
                    }
                })
            } else {
                // The retry lambda is empty here, so an offline attempt is not repeated.
                fragmentPlanSubscription.handleError(Error(true)) {}
            }
        }

        val REQUEST_CODE = 0
    }
}
