/*
 * Subscribes the user to the default plan when called, and confirms it on the
 * FragmentSingleSubscription it holds. Offline, call() does nothing. Otherwise it observes
 * subscribeDefault() on that fragment's view lifecycle. On success with a selected plan it shows
 * DialogPlanSuccessful and also schedules onAlreadySubscribed after 3200 ms, so the dismiss or the
 * timer, whichever comes first, moves the user on, and the fragment's counter makes the later call
 * do nothing.
 */
package ps.ooredoo.danden.fragments

import android.os.Handler
import android.os.Looper
import app.network.Error
import callbacks.ConsumerFunction
import app.network.Success
import ps.ooredoo.danden.dialogues.DialogPlanSuccessful
import ps.ooredoo.danden.utils.handleFragmentFailure

internal class SubscribeToRbtObserver(
    private val subscription: FragmentSingleSubscription
) : ConsumerFunction {
    
    override fun call() {
        if (!subscription.getNetworkStatusChecker().hasNetworkConnection()) return
        
        subscription.planViewModel.subscribeDefault()
            .observe(subscription.viewLifecycleOwner) {
                when (it) {
                    is Success -> {
                        // With no selected plan, a successful subscription shows no dialog and
                        // never calls onAlreadySubscribed.
                        subscription.selectedPlan?.let { selectedPlan ->
                            DialogPlanSuccessful(selectedPlan.name, onDismiss = { subscription.onAlreadySubscribed() })
                                .show(
                                    subscription.childFragmentManager, null
                                )

                            // Posting to the main looper runs the delayed call on the UI thread,
                            // where onAlreadySubscribed shows a message and starts an activity.
                            Handler(Looper.getMainLooper())
                                .postDelayed({
                                    subscription.onAlreadySubscribed()
                                }, 3200)
                        }
                    }

                    is Error -> {
                        subscription.handleFragmentFailure(it)
                    }
                }
            }
    }
}
