package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.m_2
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ApiResponse
import adapters.NotificationPlanAdapter
import f6.a_2
import databinding.AssignedItemBinding
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.NotificationBO
import ps.ooredoo.danden.models.NotificationJsonContentBO
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.NotificationsViewModel

class FragmentNotifications : BaseFragment(), View.OnClickListener {
    // Store pagination details
    var currentPage = INITIAL_PAGE
    val pageSize = 10

    lateinit var viewModel:NotificationsViewModel
    lateinit var adapter:NotificationPlanAdapter
    lateinit var layoutManager:LinearLayoutManager

    var isLoading = false
    var isLastPage = false

    // A null entry marks the loading row at the end of the list
    val notifications = ArrayList<NotificationBO?>()
    var lastVisiblePosition = 0
    var lastLoadedCount = 0

    /**
     * loadNotifications reads binding and the adapter, so it runs here, after onViewCreated has
     * set both.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = NotificationsViewModel()
        loadNotifications()
    }

    fun loadNotifications() {
        // Only show loading if we don't have data
        if (notifications.isEmpty()) {
            binding.swipeLayout.isRefreshing = true
        }
        hideErrorView()
        val params = JsonObject().apply {
            addProperty("page", currentPage)
            addProperty("size", pageSize)
        }
        viewModel.getNotifications(params).observe(viewLifecycleOwner) { response ->
            binding.swipeLayout.isRefreshing = false

            when (response) {
                is ApiResponse.Success -> {
                    val notificationsList = response.value.data.notifications
                    if (notificationsList.isNullOrEmpty()) {
                        binding.noNotifIcon.visibility = View.VISIBLE
                        binding.textView.visibility = View.VISIBLE
                    } else {
                        binding.noNotifIcon.visibility = View.GONE
                        binding.textView.visibility = View.GONE
                        // currentPage advances only when a page has items, so an empty or failed
                        // response asks for the same page next time. Pages are counted from
                        // INITIAL_PAGE, which is 0.
                        currentPage++

                        val start = if (notifications.isEmpty()) 0 else notifications.size - 1

                        // Paging stops once the loaded items reach total. For example, start 10
                        // plus count 10 against total 20 gives 20 >= 20, so this is the last page.
                        isLastPage = (start + response.value.data.count) >= (response.value.data.total)

                        if (notifications.isEmpty()) {
                            notifications.addAll(notificationsList)
                            adapter.d()
                            // Notifications are marked seen only on the first page load. The
                            // stored count goes back to 0 only if that call succeeds.
                            viewModel.setNotificationsSeen().observe(viewLifecycleOwner) {
                                if (it is ApiResponse.Success) {
                                    ContextProvider.getPreferenceStore().putValue(
                                        "pref_notification_count", 0
                                    )
                                }
                            }
                        } else {
                            // The loading row's index is captured before it is removed. New items
                            // are then inserted from that same position.
                            val removeAt = notifications.size - 1
                            notifications.remove(null)
                            adapter.h(removeAt)
                            notifications.addAll(notificationsList)
                            adapter.g(removeAt, notificationsList.size)
                        }
                    }
                }
                is ApiResponse.Error -> {
                    // On retry the same page is requested, because currentPage is not advanced on
                    // error.
                    handleError(response) {
                        loadNotifications()
                    }
                }
            }
            // The loading flag is cleared after any response, success or error, so scrolling can
            // trigger another fetch.
            isLoading = false
        }
    }

    lateinit var binding: AssignedItemBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AssignedItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        hideErrorView()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.ivBack -> {
                a_2.r(this).p()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener(this)
        binding.swipeLayout.setOnRefreshListener {
            refreshItem()
        }
        adapter = NotificationPlanAdapter(notifications, { bo, isAccept ->
            val jsonData: NotificationJsonContentBO? = Gson().fromJson(
                bo.jsonContent, NotificationJsonContentBO::class.java)
            val data = JsonObject()
            // If jsonContent is missing or parses to null, the request is sent with giftId 0.
            data.addProperty("giftId", jsonData?.id ?: 0)
            data.addProperty("type", if (isAccept) "accept" else "reject")
            viewModel.acceptRejectGiftLiveData(data)
                .observe(viewLifecycleOwner) {
                    when (it) {
                        is ApiResponse.Success -> {
                            loadNotifications()
                        }
                        is ApiResponse.Error -> {
                            handleFragmentFailure(it)
                        }
                    }
                }
        }, 0)


        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvNotifications.layoutManager = layoutManager
        binding.rvNotifications.adapter = adapter
        binding.rvNotifications.j(m_2(2, this))
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

}
