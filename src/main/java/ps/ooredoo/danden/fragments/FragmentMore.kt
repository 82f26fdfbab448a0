package ps.ooredoo.danden.fragments

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import app.http.ContextProvider
import app.network.Error
import app.network.Success
import app.ui.MoreReceiver
import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.LogoutDialog
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.UserBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.viewmodels.UserViewModel

/**
 * The More tab: the user's name, the unseen-notifications badge and the rows that open the account
 * screens, and the logout row. The badge follows "NOTIFICATIONS" broadcasts and the name "GET_USER_INFO" ones while the
 * screen is resumed.
 */
class FragmentMore : BaseFragment(), View.OnClickListener {

    private lateinit var userViewModel: UserViewModel
    private lateinit var actvUserName: AppCompatTextView
    private lateinit var actvNotificationsCount: AppCompatTextView

    /** True while a request of this screen runs; a failed one clears it. */
    @JvmField var isLoading = false

    private val notificationsReceiver = MoreReceiver(this, 0)
    private val userInfoReceiver = MoreReceiver(this, 1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_more, container, false)
        actvUserName = view.findViewById(R.id.actvUserName)
        actvNotificationsCount = view.findViewById(R.id.actvNotificationsCount)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        for (id in ROW_ACTIONS.keys) {
            view.findViewById<View>(id).setOnClickListener(this)
        }
        view.findViewById<View>(R.id.lytLogout).setOnClickListener { showLogoutDialog() }
        updateNotificationBadge()
        fetchUserInfo()
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireContext()).apply {
            registerReceiver(notificationsReceiver, IntentFilter("NOTIFICATIONS"))
            registerReceiver(userInfoReceiver, IntentFilter("GET_USER_INFO"))
        }
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireContext()).apply {
            unregisterReceiver(notificationsReceiver)
            unregisterReceiver(userInfoReceiver)
        }
    }

    /**
     * Shows the stored unseen count (saved by the main screen); the badge is hidden at 0.
     */
    fun updateNotificationBadge() {
        val count = ContextProvider.getPreferenceStore().getValue("pref_notification_count", 0) as Int
        actvNotificationsCount.text = count.toString()
        actvNotificationsCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * Fetches the user's info, saves it and shows the name.
     */
    fun fetchUserInfo() {
        isLoading = true
        userViewModel.userInfoResponseLiveData().observe(viewLifecycleOwner) {
            isLoading = false
            when (it) {
                is Success -> {
                    val user = (it.data as ResponseObject<*>).data as UserBO
                    ContextProvider.getPreferenceStore().saveUser(user)
                    actvUserName.text = user.fullName
                }
                is Error -> handleError(it) { fetchUserInfo() }
            }
        }
    }

    /**
     * Asks before logging out; logging out is the REDIRECT_TO_LOGIN broadcast that every screen
     * (BaseActivity) answers with Account/Logout, a signed-out store and the login screen.
     */
    private fun showLogoutDialog() {
        LogoutDialog({
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("REDIRECT_TO_LOGIN"))
        }, {}, requireContext()).show()
    }

    override fun onClick(view: View) {
        val action = ROW_ACTIONS[view.id] ?: return
        val navController = findNavController()
        // Only from this screen, so a second tap while navigating does nothing.
        if (navController.currentDestination?.id != R.id.fragmentMore) return
        val args = if (action == R.id.action_fragmentMore_to_fragmentMyAccount) {
            bundleOf("fullName" to actvUserName.text.toString())
        } else if (action == R.id.action_fragmentMore_to_fragmentGifts) {
            // The gifts screen's required argument: a subscribed user answers received gifts.
            bundleOf("userIsSubscribed" to ContextProvider.getPreferenceStore().loadUser(UserBO::class.java).isSubscribed)
        } else {
            Bundle()
        }
        navController.navigate(action, args)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Each row of the layout and the action it opens. */
        private val ROW_ACTIONS = mapOf(
            R.id.lytMyAccount to R.id.action_fragmentMore_to_fragmentMyAccount,
            R.id.lytMySubscription to R.id.action_fragmentMore_to_fragmentMySubscription,
            R.id.lytWishList to R.id.action_fragmentMore_to_fragmentWishList,
            R.id.lytGifts to R.id.action_fragmentMore_to_fragmentGifts,
            R.id.lytNotifications to R.id.action_fragmentMore_to_fragmentNotifications,
            R.id.lytLanguages to R.id.action_fragmentMore_to_fragmentLanguages,
            R.id.lytFaq to R.id.action_fragmentMore_to_fragmentFaq,
            R.id.lytTerms to R.id.action_fragmentMore_to_fragmentTerms,
            R.id.lytReportProblem to R.id.action_fragmentMore_to_fragmentReportProblem,
        )
    }
}
