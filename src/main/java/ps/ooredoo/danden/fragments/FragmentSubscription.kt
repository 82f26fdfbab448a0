/*
 * Shows the subscription plans screen: it loads the plans through PlanViewModel, keeps the service
 * 1 plan as defaultPlan and the service 2 plan as prayPlan, and fills their price and duration
 * texts. A plan is shown as subscribed when the server says so or a pending subscription includes
 * its service. The three option tiles and the activate button share one IntRef holding the current
 * selection, which handleOptionClick reads to open a SubscriptionPlanDialogue. A successful
 * subscribe call shows DialogPlanSuccessful, whose dismissal marks that plan subscribed.
 * handleOptionClick reads defaultPlan and prayPlan, which stay null until the plans response has
 * been handled.
 */
package ps.ooredoo.danden.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.http.ContextProvider
import app.storage.PreferenceStore
import app.network.ApiResponse
import app.network.Error
import app.network.Success
import app.ui.SubscriptionOptionClickListener
import app.databinding.AbstractRbtPlanBinding
import kotlin.jvm.internal.Ref
import ps.ooredoo.danden.R
import ps.ooredoo.danden.activities.ActivitySecondSplash
import ps.ooredoo.danden.dialogues.DialogPlanSuccessful
import ps.ooredoo.danden.dialogues.SubscriptionPlanDialogue
import ps.ooredoo.danden.models.GetPlansBO
import ps.ooredoo.danden.models.PendingSubBO
import ps.ooredoo.danden.models.PlanBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.navigation.LoginFlowBaseFragment
import ps.ooredoo.danden.utils.ToastHelper
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.PlanViewModel

class FragmentSubscription : LoginFlowBaseFragment() {

    val showPlans: Boolean = true
    val prefs: PreferenceStore = ContextProvider.getPreferenceStore()
    lateinit var binding: AbstractRbtPlanBinding
    private lateinit var planViewModel: PlanViewModel
    /**
     * Filled from the plans response and null until it arrives, or for good if no plan carries the
     * matching service id.
     */
    private var defaultPlan: PlanBO? = null
    private var prayPlan: PlanBO? = null
    private var pendingSub: PendingSubBO? = null
    /**
     * Raised by every call to markDefaultSubscribed or markPraySubscribed. When it reaches 2, the
     * logged-in flag is stored and ActivitySecondSplash is started.
     */
    private var subscribedCount = 0
    /**
     * Set to false once the default tile is switched to the subscribed look.
     */
    var isDefaultAvailable: Boolean = true
    var isPrayAvailable: Boolean = true

    // True when a pending subscription already contains the given service.
    private fun hasPendingService(serviceId: Int): Boolean =
        pendingSub?.takeUnless {
            // takeUnless gives null when there is no pending subscription or its list is null or
            // empty, so the elvis turns that into false. For example, a pending list holding only
            // service 2 gives true for 2 and false for 1.
            !it.isPendingSubscription || it.pendingService.isNullOrEmpty()
        }?.pendingService
            ?.any { it.service?.serviceId == serviceId }
            ?: false

    /**
     * Turns the default tile into its subscribed state by showing the check and text and hiding
     * duration, price and image. The shared count rises on every call, whichever tile it comes
     * from.
     */
    private fun markDefaultSubscribed() {
        binding.roundCheckRbtPlan.visibility = View.VISIBLE
        binding.rbtPlanSubscribedText.visibility = View.VISIBLE
        binding.rbtPlanOption.setBackgroundResource(R.drawable.subscription_type_subscribed_background)
        binding.rbtPlanDurationText.visibility = View.GONE
        binding.rbtPlanPriceText.visibility = View.GONE
        binding.rbtPlanImage.visibility = View.GONE
        isDefaultAvailable = false
        subscribedCount++
        if (subscribedCount == 2) {
            prefs.putValue("IS_LOGGED_IN_USER", true)
            requireActivity().startActivity(Intent(requireContext(), ActivitySecondSplash::class.java))
        }
    }

    private fun markPraySubscribed() {
        binding.roundCheckRbtPray.visibility = View.VISIBLE
        binding.rbtPraySubscribedText.visibility = View.VISIBLE
        binding.rbtPrayOption.setBackgroundResource(R.drawable.subscription_type_subscribed_background)
        binding.rbtPrayDurationText.visibility = View.GONE
        binding.rbtPrayImage.visibility = View.GONE
        binding.rbtPrayPriceText.visibility = View.GONE
        isPrayAvailable = false
        subscribedCount++
        if (subscribedCount == 2) {
            prefs.putValue("IS_LOGGED_IN_USER", true)
            requireActivity().startActivity(Intent(requireContext(), ActivitySecondSplash::class.java))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        planViewModel = ViewModelProvider(this).get(PlanViewModel::class.java)
        // One mutable int shared by the three tile listeners and the activate handler, so all of
        // them see the same selection.
        val selectedOption = Ref.IntRef()
        // Shown before the request and hidden on the first status, whether it is Success or Error.
        showLoadingDialog(true)
        planViewModel.getPlans().observe(viewLifecycleOwner) { status: ApiResponse ->
            showLoadingDialog(false)
            when (status) {
                is Success -> {
                    // The body is cast without a check, so a different payload type throws
                    // ClassCastException.
                    val plans = (status.body as ResponseObject<*>).data as GetPlansBO
                    pendingSub = plans.pendingSub
                    plans.plans?.forEach { plan: PlanBO ->
                        when (plan.service?.serviceId) {
                            1 -> defaultPlan = plan
                            2 -> prayPlan = plan
                        }
                    }


                    binding.rbtPlanDurationText.text = defaultPlan?.paymentTerms?.paymentTermDesc
                    // A null plan renders as "null ILS", but the tile is then hidden further down.
                    binding.rbtPlanPriceText.text = "${defaultPlan?.subscriptionFees} ILS"
                    binding.rbtPrayDurationText.text = prayPlan?.paymentTerms?.paymentTermDesc
                    binding.rbtPrayPriceText.text = "${prayPlan?.subscriptionFees} ILS"
                    // A plan counts as subscribed when the server flag is set or a request for it
                    // is pending. When both tiles qualify, subscribedCount reaches 2 here and
                    // ActivitySecondSplash starts at once.
                    if (defaultPlan?.isSubscribed == true || hasPendingService(1)) {
                        markDefaultSubscribed()
                    }
                    if (prayPlan?.isSubscribed == true || hasPendingService(2)) {
                        markPraySubscribed()
                    }

                    // Hides the tile of a plan the response did not include.
                    if (defaultPlan == null) {
                        binding.lytRbtDefault.visibility = View.GONE
                    }

                    if (prayPlan == null) {
                        binding.lytRbtPray.visibility = View.GONE
                    }
                    binding.lytRbtStatus.visibility = View.GONE
                }
                is Error -> handleFragmentFailure(status)
            }
        }

        // All three tiles get the same selection holder and binding and differ only in the last
        // argument: 0, 1 or 2.
        binding.rbtPlanOption.setOnClickListener(
            SubscriptionOptionClickListener(
                this,
                selectedOption,
                binding,
                0
            )
        )
        binding.rbtPrayOption.setOnClickListener(
            SubscriptionOptionClickListener(
                this,
                selectedOption,
                binding,
                1
            )
        )
        binding.rbtTextOption.setOnClickListener(
            SubscriptionOptionClickListener(
                this,
                selectedOption,
                binding,
                2
            )
        )
        // Reads the selection when clicked, not when the listener is set.
        binding.activateButton.setOnClickListener(
            { handleOptionClick(selectedOption, this) }
        )
        binding.skipText.setOnClickListener(NavigationClickListener(5, this))
    }

    companion object {
        const val REQUEST_CODE: Int = 0

        /**
         * JvmStatic makes this a static method for Java callers. It maps selection 0 to a toast, 1
         * to the default plan, 2 to the pray plan and 3 to a fixed-price option.
         */
        @JvmStatic
        fun handleOptionClick(
            selectedOption: Ref.IntRef,
            subscription: FragmentSubscription
        ) {
            when (selectedOption.element) {
                0 -> ToastHelper.showToast(subscription.getString(R.string.No_options_selected),
                    subscription.requireContext())

                1 -> {
                    // The local copy only builds the fee text; the success branch reads
                    // subscription.defaultPlan again. The fee has no space before ILS, so 12.5
                    // becomes "12.5ILS".
                    val defaultPlan = subscription.defaultPlan
                    // The result is observed with viewLifecycleOwner, so the observation stops
                    // when the fragment's view is destroyed.
                    SubscriptionPlanDialogue(
                        "${defaultPlan?.subscriptionFees}ILS",
                        0,
                        onSubscribeClicked = {
                            subscription.showLoadingDialog(true)
                            subscription.planViewModel.subscribeDefault()
                                .observe(subscription.viewLifecycleOwner) { status: ApiResponse ->
                                    subscription.showLoadingDialog(false)

                                    when (status) {
                                        is Success -> {
                                            // With no default plan the success dialog is skipped
                                            // and the tile is never marked subscribed.
                                            subscription.defaultPlan?.let { plan ->
                                                DialogPlanSuccessful(plan.name,
                                                    onDismiss = { subscription.markDefaultSubscribed() })
                                                    .show(
                                                        subscription.childFragmentManager,
                                                        null
                                                    )
                                            }
                                        }

                                        is Error -> subscription.handleFragmentFailure(status)
                                    }
                                }
                        }).show(
                        subscription.childFragmentManager,
                        null
                    )
                }

                // Same flow as selection 1, but for the pray plan and its subscribePray call.
                2 -> SubscriptionPlanDialogue(
                    "${subscription.prayPlan?.subscriptionFees}ILS",
                    1,
                    onSubscribeClicked = {
                        subscription.showLoadingDialog(true)
                        subscription.planViewModel.subscribePray()
                            .observe(subscription.viewLifecycleOwner) { status: ApiResponse ->
                                subscription.showLoadingDialog(false)

                                when (status) {
                                    is Success -> subscription.prayPlan?.let { plan ->
                                        DialogPlanSuccessful(plan.name,
                                            onDismiss = { subscription.markPraySubscribed() })
                                            .show(subscription.childFragmentManager, null)
                                    }

                                    is Error -> subscription.handleFragmentFailure(status)
                                }
                            }
                    }).show(subscription.childFragmentManager, null)

                // The price is fixed text and the subscribe callback is empty, so confirming makes
                // no request.
                3 -> SubscriptionPlanDialogue(
                    "9.00 ILS",
                    2,
                    onSubscribeClicked = { }).show(subscription.childFragmentManager, null)
            }
        }
    }
}
