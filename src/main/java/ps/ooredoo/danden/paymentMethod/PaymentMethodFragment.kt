/*
 * Payment method screen in the login flow that inflates fragment_payment_method into a
 * CardStackBinding and receives payment and card-swipe callbacks. onCreateView must run first,
 * because it sets binding and both onViewCreated and hideKeyboard read it. onViewCreated then
 * obtains a BundleViewModel, attaches click listeners to tryAgainText and skipText, and dismisses
 * the soft keyboard.
 */
package ps.ooredoo.danden.paymentMethod

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import callbacks.PaymentCallback
import app.databinding.CardStackBinding
import cards.CardSwipeListener
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.PlanBO
import ps.ooredoo.danden.navigation.LoginFlowBaseFragment
import ps.ooredoo.danden.viewmodels.BundleViewModel

class PaymentMethodFragment : LoginFlowBaseFragment(), PaymentCallback, CardSwipeListener {

    private lateinit var binding: CardStackBinding

    private var bundlesBO: ArrayList<PlanBO> = ArrayList()

    private lateinit var cardStackLayoutManager: RecyclerView.LayoutManager

    override fun onBundlesLoaded() {

    }

    override fun onCardSwiped() {

    }

    override fun onCardRewound() {

    }

    override fun onPaymentCompleted() {

    }

    override fun onPaymentFailed() {

    }

    override fun onPlanSelected(bo: PlanBO) {
        TODO("Not yet implemented")
    }

    /**
     * Scrolls the card stack back to its first card; cardStackLayoutManager must be assigned
     * before this is called, or the lateinit access throws.
     */
    override fun setupCardStack() {
        cardStackLayoutManager.scrollToPosition(0)
    }

    fun hideKeyboard() {
        getNetworkStatusChecker()
        with(requireContext()) {
            // skipText only supplies the window token that hideSoftInputFromWindow needs, and the
            // flag 0 adds no extra hide conditions.
            val view: View = binding.skipText
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                view.applicationWindowToken,
                0
            )
        }
        // Fails unless both the binding and the bundle list are initialized
        with(binding) {
            bundlesBO
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_method, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ViewModelProvider(this) scopes the BundleViewModel to this fragment, so it is kept
        // across this fragment's configuration changes rather than shared with the activity.
        val bundleViewModel: BundleViewModel = ViewModelProvider(this).get(BundleViewModel::class.java)
        with(binding) {
            tryAgainText.setOnClickListener {
            }

            skipText.setOnClickListener {
            }

            // Runs on every view creation.
            hideKeyboard()
        }
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
