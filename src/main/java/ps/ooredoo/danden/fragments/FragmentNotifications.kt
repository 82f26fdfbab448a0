/*
 * Shows a paged list of notifications in a RecyclerView, with pull-to-refresh and loading more on
 * scroll. loadNotifications sends the current page and size to the view model and handles the
 * result in an observer. The scroll listener adds a null placeholder row and calls it again when
 * the last row is visible. refreshItem resets the page counter and empties the list first. The
 * notifications list is shared with the adapter, so each change to it is followed by a matching
 * notify call; gift rows send accept or reject and reload on success.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.Error
import app.network.Success
import adapters.NotificationPlanAdapter
import app.databinding.FragmentNotificationsBinding
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.NotificationBO
import ps.ooredoo.danden.models.NotificationJsonContentBO
import ps.ooredoo.danden.models.NotificationResponseBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.NotificationsViewModel

class FragmentNotifications : BaseFragment(), View.OnClickListener {
    // Store pagination details
    var currentPage = INITIAL_PAGE
    /**
     * Sent as "size" with every request.
     */
    val pageSize = 10

    lateinit var viewModel:NotificationsViewModel
    lateinit var adapter:NotificationPlanAdapter
    lateinit var layoutManager:LinearLayoutManager

    /**
     * Set by the scroll listener before a request and cleared in the observer after any response,
     * so scrolling starts only one page request at a time.
     */
    @JvmField var isLoading = false
    var isLastPage = false

    // A null entry marks the loading row at the end of the list
    val notifications = ArrayList<NotificationBO?>()
    var lastVisiblePosition = 0
    var lastLoadedCount = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = NotificationsViewModel()
        // onActivityCreated runs after onViewCreated, so binding, adapter and viewLifecycleOwner
        // are ready before the first load.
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
        // Each call attaches a new observer to the LiveData that this request returns.
        viewModel.getNotifications(params).observe(viewLifecycleOwner) { response ->
            binding.swipeLayout.isRefreshing = false

            when (response) {
                is Success -> {
                    @Suppress("UNCHECKED_CAST")
                    val page = (response.value as ResponseObject<NotificationResponseBO>).data
                    val notificationsList = page.notifications
                    // On an empty page, an empty list shows the empty-state views; otherwise the
                    // placeholder is removed and paging stops.
                    if (notificationsList.isNullOrEmpty()) {
                        if (notifications.isEmpty()) {
                            binding.noNotifIcon.visibility = View.VISIBLE
                            binding.textView.visibility = View.VISIBLE
                        } else {
                            // The placeholder is the last element, so its index is taken before
                            // removal, and the adapter is told only if a null was actually
                            // removed.
                            val removeAt = notifications.size - 1
                            if (notifications.remove(null)) adapter.notifyItemRemoved(removeAt)
                            isLastPage = true
                        }
                    } else {
                        binding.noNotifIcon.visibility = View.GONE
                        binding.textView.visibility = View.GONE
                        // The page advances only on a non-empty success, so errors and retries
                        // request the same page again.
                        currentPage++

                        val start = if (notifications.isEmpty()) 0 else notifications.size - 1

                        // start leaves out the placeholder row: with 10 loaded items plus the null
                        // row, start is 10, and with page.count 10 and page.total 20 the check 20
                        // >= 20 marks the last page.
                        isLastPage = (start + page.count) >= (page.total)

                        if (notifications.isEmpty()) {
                            notifications.addAll(notificationsList)
                            adapter.notifyDataSetChanged()
                            // Only for the first filled page: after the server confirms, the
                            // stored pref_notification_count is reset to 0.
                            viewModel.setNotificationsSeen().observe(viewLifecycleOwner) {
                                if (it is Success) {
                                    ContextProvider.getPreferenceStore().putValue(
                                        "pref_notification_count", 0
                                    )
                                }
                            }
                        } else {
                            // The new items go in at the placeholder's old index: a placeholder at
                            // index 10 is removed, then 10 items are inserted at indexes 10 to 19.
                            val removeAt = notifications.size - 1
                            notifications.remove(null)
                            adapter.notifyItemRemoved(removeAt)
                            notifications.addAll(notificationsList)
                            adapter.notifyItemRangeInserted(removeAt, notificationsList.size)
                        }
                    }
                }
                is Error -> {
                    // The retry callback reloads with the same currentPage, because the page
                    // counter was not advanced.
                    handleError(response) {
                        loadNotifications()
                    }
                }
                else -> {}
            }
            // Cleared after every response type, including Error, so scrolling can trigger a later
            // load again.
            isLoading = false
        }
    }

    lateinit var binding: FragmentNotificationsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        hideErrorView()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.ivBack -> {
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener(this)
        binding.swipeLayout.setOnRefreshListener {
            refreshItem()
        }
        // The adapter holds the same notifications list. The callback parses the row's jsonContent
        // for the gift id, using 0 when parsing yields null, and sends "accept" or "reject". On
        // success the list reloads from the first page.
        adapter = NotificationPlanAdapter(notifications, { bo: NotificationBO, isAccept: Boolean ->
            val jsonData: NotificationJsonContentBO? = Gson().fromJson(
                bo.jsonContent, NotificationJsonContentBO::class.java)
            val data = JsonObject()
            data.addProperty("giftId", jsonData?.id ?: 0)
            data.addProperty("type", if (isAccept) "accept" else "reject")
            viewModel.acceptRejectGiftLiveData(data)
                .observe(viewLifecycleOwner) {
                    when (it) {
                        is Success -> {
                            refreshItem()
                        }
                        is Error -> {
                            handleFragmentFailure(it)
                        }
                        else -> {}
                    }
                }
        }, 0)


        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvNotifications.layoutManager = layoutManager
        binding.rvNotifications.adapter = adapter
        binding.rvNotifications.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // At the last row, one request at a time until the last page; a null row is the
                // loading placeholder.
                if (dy > 0 && !isLoading && !isLastPage && lastVisiblePosition == notifications.size - 1) {
                    isLoading = true
                    lastLoadedCount = notifications.size
                    // The placeholder is added before the request so the observer finds it at the
                    // last index.
                    notifications.add(null)
                    adapter.notifyItemInserted(notifications.size - 1)
                    loadNotifications()
                }
            }
        })
    }

    /** Pull to refresh: starts again from the first page with an empty list. */
    private fun refreshItem() {
        // The flags and list are reset before loading, so the observer takes its first-page
        // branch.
        currentPage = INITIAL_PAGE
        isLastPage = false
        notifications.clear()
        adapter.notifyDataSetChanged()
        loadNotifications()
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

}
