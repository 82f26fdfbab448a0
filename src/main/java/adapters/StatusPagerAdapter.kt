package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ps.ooredoo.danden.fragments.FragmentMyStatusesNew
import ps.ooredoo.danden.fragments.FragmentTemplateStatusesNew

/** The status screen's two pages: page 0 my statuses, page 1 the template statuses. */
class StatusPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {
    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) FragmentMyStatusesNew() else FragmentTemplateStatusesNew()
}
