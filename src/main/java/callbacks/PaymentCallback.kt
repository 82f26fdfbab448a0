package callbacks

import ps.ooredoo.danden.models.PlanBO

/**
 * The plan-bundle payment screen (ActivityPaymentMethod): told when bundles are loaded, to set up
 * the card stack, how a payment ended and which plan was picked.
 */
interface PaymentCallback {
    fun onBundlesLoaded()
    fun setupCardStack()
    fun onPaymentCompleted()
    fun onPaymentFailed()
    fun onPlanSelected(bundle: PlanBO)
}
