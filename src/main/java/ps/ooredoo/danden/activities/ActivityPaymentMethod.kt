/*
 * Shows the plans that ActivityVerificationCode saved to the preference store as a card stack, and
 * lets the user skip to the start screen or try again. onCreate sets the lazily inflated layout
 * and reads the saved plans into bundlesBO. It then creates the layout manager, wires the click
 * listeners and calls hideKeyboardAndLoadBundles. That method runs its work through the network
 * checker: it hides the keyboard and attaches the layout manager to the stack only when plans were
 * found. The payment, swipe, rewind and loaded callbacks have empty bodies.
 */
package ps.ooredoo.danden.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import callbacks.PaymentCallback
import cards.CardSwipeListener
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import app.databinding.CardStackHolder
import app.network.NetworkStatusChecker
import app.http.ContextProvider
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.GetPlansBO
import ps.ooredoo.danden.models.PlanBO
import ps.ooredoo.danden.viewmodels.BundleViewModel

class ActivityPaymentMethod : BaseActivity(), View.OnClickListener, PaymentCallback, CardSwipeListener {

    /**
     * Assigned in onCreate before hideKeyboardAndLoadBundles runs, because setupCardStack reads it
     * and reading a lateinit before assignment throws.
     */
    private lateinit var cardStackLayoutManager: CardStackLayoutManager
    private lateinit var bundleViewModel: BundleViewModel
    /**
     * Stays unassigned when the preference store returns no saved plans, so anything that reads it
     * must check isInitialized first, as hideKeyboardAndLoadBundles does.
     */
    lateinit var bundlesBO: GetPlansBO


    private val networkStatusChecker by lazy {
        NetworkStatusChecker(
            getSystemService(ConnectivityManager::class.java)
        )
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so a missing child
     * view or a root that is not a NestedScrollView fails at that point.
     */
    private val binding by lazy {
        val rootView = layoutInflater.inflate(R.layout.activity_payment_method, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        CardStackHolder(rootView as NestedScrollView,
            requireChild(R.id.actvSkip),
            requireChild(R.id.actvTryAgain),
            requireChild(R.id.flippableStackView)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.scrollView)
        bundleViewModel = ViewModelProvider(this)[BundleViewModel::class.java]
        // The plans the verification step saved before it started this screen; the cards' layout.
        ContextProvider.getPreferenceStore().getAllBundles()?.let { bundlesBO = it }
        cardStackLayoutManager = CardStackLayoutManager(this)
        binding.subtitleText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        // Runs once on creation; the try-again click reruns the same step.
        hideKeyboardAndLoadBundles()
    }

    private fun hideKeyboardAndLoadBundles() {
        networkStatusChecker.performIfConnectedToInternet {
            val view = binding.titleText
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)

            // bundlesBO is lateinit, so the stack is set up only once it has been assigned.
            if (::bundlesBO.isInitialized) setupCardStack()
        }
    }

    override fun onBundlesLoaded() {

    }

    /**
     * Reattaches the same layout manager instance each time it runs.
     */
    override fun setupCardStack() {
        val layoutManager = cardStackLayoutManager
        binding.cardStackView.layoutManager = layoutManager
    }

    override fun onCardSwiped() {

    }

    override fun onCardRewound() {

    }

    override fun onPaymentCompleted() {

    }

    override fun onPaymentFailed() {

    }

    override fun onPlanSelected(bundle: PlanBO) {
        TODO("Not yet implemented")
    }

    override fun onClick(v: View) {
        // Dispatches on view id; clicks from any other view do nothing.
        when (v.id) {
            R.id.actvSkip -> {
                // The logged-in flag is stored before the task is cleared and the start screen is
                // launched.
                ContextProvider.getPreferenceStore().putValue("IS_LOGGED_IN_USER", true)
                finishAffinity()
                // finishAffinity removes this task's activities, leaving the app's start, SplashActivity
                // (it takes the user, now logged in, on to the main screen), as the only
                // screen.
                startActivity(Intent(this, SplashActivity::class.java))
            }

            R.id.actvTryAgain -> {
                // Retrying repeats the keyboard hiding and the stack setup; it does not reread the
                // preference store, so bundlesBO keeps what onCreate found.
                hideKeyboardAndLoadBundles()
            }
        }
    }
}
