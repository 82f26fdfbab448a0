package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ps.ooredoo.danden.fragments.FragmentAllTunes
import ps.ooredoo.danden.fragments.FragmentAssigned
import ps.ooredoo.danden.fragments.FragmentPlaylist

/**
 * The three My Tunes pages in the order of the tab radio buttons: all tunes 0, playlist 1,
 * assigned 2. A new fragment is made for each page the pager asks for.
 */
class MyTunesPagerAdapter(fragmentManager: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fragmentManager, behavior) {

    override fun getCount() = 3

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> FragmentAllTunes()
        1 -> FragmentPlaylist()
        else -> FragmentAssigned()
    }
}
