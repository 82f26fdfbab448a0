/*
 * Offers the subscription plan whose service id is 1, and when the user already has it or has it
 * pending, it runs onAlreadySubscribed. onViewCreated sets up the two click listeners and, when
 * online, observes PlanViewModel.getPlans(), picks the plan, writes the price and subscribe texts
 * and checks the subscription state. planViewModel, selectedPlan and onAlreadySubscribed are
 * public because SubscribeToRbtObserver uses them to subscribe and finish the flow.
 * onAlreadySubscribed counts its calls, so the message, the stored flag and the start of the next
 * activity happen once for each fragment instance.
 */
package ps.ooredoo.danden.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.RbtPlanBindingBase
import locale.LocaleHelper
import app.network.Error
import app.network.Success
import app.http.ContextProvider
import ps.ooredoo.danden.R
import ps.ooredoo.danden.activities.ActivitySecondSplash
import ps.ooredoo.danden.models.GetPlansBO
import ps.ooredoo.danden.models.PendingSubBO
import ps.ooredoo.danden.models.PlanBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.navigation.LoginFlowBaseFragment
import ps.ooredoo.danden.utils.ToastHelper
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.PlanViewModel

class FragmentSingleSubscription : LoginFlowBaseFragment() {

    /**
     * onAlreadySubscribed writes the logged-in flag here.
     */
    val preferences = ContextProvider.getPreferenceStore()

    private lateinit var binding: RbtPlanBindingBase

    lateinit var planViewModel: PlanViewModel

    /**
     * Set from the plans response to the plan whose service has id 1, and null when no plan
     * matches.
     */
    var selectedPlan: PlanBO? = null

    /**
     * Taken from the same plans response and checked for a pending subscription to service 1.
     */
    var pendingSub: PendingSubBO? = null

    //This is to make sure that we displayed the message(already subscribed to service) one time
    private var subscribeAttempts = 0

    /**
     * Both texts are built in the plans observer and then written to the first and second text
     * views.
     */
    private var subscribeText = ""
    private var priceText = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_single_subcription,
            container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        planViewModel = ViewModelProvider(this).get(PlanViewModel::class.java)

        // The same listener type is built with this fragment and the index 0 for the third text
        // and 1 for the action button.
        binding.thirdText.setOnClickListener(
            SingleSubscriptionClickListener(this, 0)
        )

        binding.actionButton.setOnClickListener(
            SingleSubscriptionClickListener(this, 1)
        )

        // Offline, the plans aren't loaded: a message says so, and the link and button still work.
        if (!getNetworkStatusChecker().hasNetworkConnection()) {
            ToastHelper.showToast(getString(R.string.no_connection_error_message), requireContext())
            return
        }

        planViewModel.getPlans().observe(viewLifecycleOwner) {

                when (it) {
                    is Success -> {
                        val response = it.value as ResponseObject<*>
                        val plansBO = response.data as GetPlansBO

                        pendingSub = plansBO.pendingSub

                        // Every plan is checked, so when several have service id 1 the last one
                        // wins.
                        plansBO.plans?.forEach { planBO ->

                            planBO.service?.apply {
                                if (serviceId == 1) {
                                    selectedPlan = planBO
                                }
                            }
                        }

                        // With "en" the English form is used, for example "RBT Monthly PLAN \n 10
                        // ILS" for description Monthly and fee 10, and any other language uses the
                        // other form with the price_currency string.
                        priceText = if (LocaleHelper.getLanguage() == "en")
                            "RBT ${selectedPlan?.paymentTerms?.paymentTermDescription} " +
                                    "PLAN \n ${selectedPlan?.subscriptionFees} ILS" else
                            "RBT خطة ${selectedPlan?.paymentTerms?.paymentTermDescription} " +
                                    "\n ${selectedPlan?.subscriptionFees} ${getString(R.string.price_currency)}"

                        subscribeText = String.format(
                            getString(R.string.text_subscribe_rbt_plan), selectedPlan?.paymentTerms?.paymentTermDescription
                        )

                        binding.firstText.text = priceText
                        binding.secondText.text = subscribeText

                        //DISPLAY already subscribed text
                        if (selectedPlan?.isSubscribed == true) {
                            onAlreadySubscribed()

                        } else {
                            // When the plan is not subscribed, a pending service with id 1 counts
                            // as already subscribed; the loop stops at the first match.
                            var isRbtMOnlineForPend = false
                            if (pendingSub?.isPendingSubscription == true) {

                                pendingSub?.pendingService?.apply {
                                    if (isNotEmpty()) {
                                        for (pendingServiceBO in this) {
                                            pendingServiceBO.service?.apply {
                                                if (serviceId == 1) {
                                                    isRbtMOnlineForPend = true
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (isRbtMOnlineForPend) {
                                onAlreadySubscribed()
                            }
                        }

                        // This runs only after a successful response, not on the error path.
                        showLoadingDialog(false)
                    }

                    is Error -> {
                        handleFragmentFailure(this, it)
                    }
                }
            }
    }

    /**
     * Public so that SubscribeToRbtObserver can call it from both the dialog's dismiss and its
     * delayed handler.
     */
    fun onAlreadySubscribed() {
        // Every call is counted, but only the first one shows the message, stores the logged-in
        // flag and starts ActivitySecondSplash. Later calls from the dialog, the delayed handler
        // or repeated emissions do nothing.
        // The delayed handler can also come after a rotation has taken this screen away; the
        // re-created screen's own load of the subscribed plan goes on instead.
        if (!isAdded) return
        subscribeAttempts++

        if (subscribeAttempts == 1) {
            getString(R.string.text_already_subscribed).apply {
                ToastHelper.showToast(this, requireContext())
            }

            preferences.putValue("IS_LOGGED_IN_USER", true)
            // isAdded was checked above, so both context and requireActivity() are available here.
            requireActivity().startActivity(
                Intent(
                    context,
                    ActivitySecondSplash::class.java
                )
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
