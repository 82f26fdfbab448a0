package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.m_2
import ps.ooredoo.danden.navigation.BaseFragment

abstract class BasePaginationFragment: BaseFragment() {

    var isLoading = false
    var currentPage = 0
    var totalPages = 0

    abstract val layoutManager: LinearLayoutManager
    abstract val recyclerView: RecyclerView

    /**
     * Final, so every subclass gets this setup; recyclerView must already be available here, since
     * it is read right after the base call.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.j(m_2(1, this))
    }
}
