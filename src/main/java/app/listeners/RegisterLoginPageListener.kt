/*
 * Sets the alpha of both arrows on every page change: 0.3 at the matching end and 1 elsewhere.
 */
package app.listeners

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.adapters.RegisterLoginPagerAdapter
import ps.ooredoo.danden.R
import ps.ooredoo.danden.registerLogin.RegisterLoginFragment

/** Dims the arrow that points past the first or the last page. */
class RegisterLoginPageListener(private val fragment: RegisterLoginFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        // Nothing happens while the fragment has no view. With only one page, position 0 is also
        // the last, so both arrows dim.
        val view = fragment.view ?: return
        val last = RegisterLoginPagerAdapter.PAGE_COUNT - 1
        view.findViewById<View>(R.id.selector_first).alpha = if (position == 0) 0.3f else 1f
        view.findViewById<View>(R.id.selector_second).alpha = if (position == last) 0.3f else 1f
    }
}
