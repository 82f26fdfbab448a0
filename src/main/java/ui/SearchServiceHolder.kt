package ui

import android.view.View
import androidx.navigation.fragment.findNavController
import ps.ooredoo.danden.R
import ps.ooredoo.danden.fragments.FragmentStatusRbtNew

/**
 * The status screen's header icons: kind 0 (add) opens the add-status screen; kind 1 (search)
 * swaps the title and icons for the search bar and lets Back clear the search.
 */
class SearchServiceHolder(private val fragment: FragmentStatusRbtNew, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.findNavController().navigate(R.id.action_iv_status_rbt_new_to_addEditStatusFragment)
            else -> {
                fragment.binding.ivSearch.visibility = View.INVISIBLE
                fragment.binding.ivAddStatusNew.visibility = View.INVISIBLE
                fragment.binding.tvTitle.visibility = View.INVISIBLE
                fragment.binding.conSearchBarRbt.visibility = View.VISIBLE
                fragment.backPressedCallback.isEnabled = true
            }
        }
    }
}
