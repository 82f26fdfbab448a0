package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listeners.WishListManager
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.SubCategoriesNewBO

/**
 * A search category's sub-categories: each row shows the sub-category's name over a sideways list
 * of its tones (on the home section row). The tone lists' hearts go to listener; innerAdapters keeps
 * each row's tone adapter by row position, so a wishlist change can redraw one tone.
 */
class SearchInnerAdapter(
    private val listener: WishListManager
) : RecyclerView.Adapter<HomeRecyclerAdapter.SectionViewHolder>() {

    var list: ArrayList<SubCategoriesNewBO> = ArrayList()

    val innerAdapters = HashMap<Int, RecyclerView.Adapter<*>>()

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HomeRecyclerAdapter.SectionViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_home_section, parent, false)
    )

    override fun onBindViewHolder(holder: HomeRecyclerAdapter.SectionViewHolder, position: Int) {
        val subCategory = list[position]
        holder.titleText.text = subCategory.subCategory.subCategoryTitle
        val adapter = ToneAdapter(subCategory.subCategoryTones, listener, true)
        innerAdapters[position] = adapter
        holder.recyclerView.layoutManager =
            LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        holder.recyclerView.adapter = adapter
    }
}
