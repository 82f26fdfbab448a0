package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import ps.ooredoo.danden.R

/**
 * The welcome pages in front of the login buttons. In Arabic they run from right to left, so the
 * first page is the last item.
 */
class RegisterLoginPagerAdapter(private val isArabic: Boolean) : PagerAdapter() {
    private val pages = intArrayOf(R.string.register_login_page_first, R.string.register_login_page_second)

    override fun getCount() = PAGE_COUNT

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(container.context).inflate(R.layout.item_register_login_page, container, false)
        page.findViewById<TextView>(R.id.actvPageText).setText(pages[if (isArabic) pages.size - 1 - position else position])
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    companion object {
        const val PAGE_COUNT = 2
    }
}
