/*
 * Lists statuses in a RecyclerView through a TuneSelectionAdapter built from a fixed two-item
 * list, and narrows that list with the adapter's filter whenever a "key_search" fragment result
 * arrives with "search_text". Picking an item navigates to the status dialog only while the
 * current destination is R.id.iv_status_rbt_new. A TypedReceiver listens for the "UPDATE_STATUS"
 * local broadcast only between onResume and onPause. The binding is a lateinit set in
 * onCreateView, so it must not be read before that call.
 */
package ps.ooredoo.danden.fragments

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.TuneSelectionAdapter
import app.databinding.FragmentMyStatusesNewBinding
import app.receivers.TypedReceiver
import app.ui.FragmentMyStatusesNewArgs
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.StatusesBO
import ps.ooredoo.danden.navigation.BaseFragment

class FragmentMyStatusesNew : BaseFragment() {
    private val navArgs: FragmentMyStatusesNewArgs by navArgs()
    /**
     * Kept as a field so the same instance is passed to both the register and the unregister
     * calls.
     */
    private val updateReceiver = TypedReceiver(8, this)
    lateinit var recyclerAdapterMyStatuses: TuneSelectionAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyStatusesNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    lateinit var binding: FragmentMyStatusesNewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data: ArrayList<Any?> = arrayListOf(
            StatusesBO(1, "test status text"),
            StatusesBO(2, "test status text 2")
        )
        binding.rvMyStatuses.layoutManager = LinearLayoutManager(context)
        // The callback returns the status text of the entry at the given index in the adapter's
        // selectedItems, so its second argument must be an Int within that list's range.
        recyclerAdapterMyStatuses = TuneSelectionAdapter(data) { s, int ->
            val controller = findNavController()
            if (controller.currentDestination!!.id == R.id.iv_status_rbt_new) {
                val navController = findNavController()
                navController.navigate(R.id.action_iv_status_rbt_new_to_my_status_nav_graph_new_dialog_status, Bundle())
            }
            (recyclerAdapterMyStatuses.selectedItems[int as Int] as StatusesBO).status
        }
        binding.rvMyStatuses.adapter = recyclerAdapterMyStatuses
        binding.ivMore.setOnClickListener(NavigationClickListener(3, this))
        // Registered against this fragment's lifecycle; a missing "search_text" gives null, which
        // is passed straight to the filter.
        parentFragmentManager.setFragmentResultListener("key_search", this) { _, bundle -> recyclerAdapterMyStatuses.filter.filter(bundle.getString("search_text")) }
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(updateReceiver);
    }

    override fun onResume() {
        super.onResume()
        val bUpdate: IntentFilter = IntentFilter("UPDATE_STATUS")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, bUpdate);

    }

    companion object {
        const val ZERO = 0
    }


}
