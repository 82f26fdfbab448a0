package adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listeners.WishListManager
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.ToneListsBO

/**
 * The home screen's sections: each row shows the section's title over a sideways list of its tones,
 * or of its albums when it has no tones. A tap on the title opens the section's view-all list
 * (FragmentViewAll: its title and type id, 1 albums, 2 tones), as HomeSectionAdapter's titles do.
 */
class HomeRecyclerAdapter(
    private val sections: ArrayList<ToneListsBO>,
    private val listener: WishListManager
) : RecyclerView.Adapter<HomeRecyclerAdapter.SectionViewHolder>() {

    /** The inner adapter of each section bound, by section position. */
    private val innerAdapters = HashMap<Int, RecyclerView.Adapter<*>>()

    class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: AppCompatTextView = view.findViewById(R.id.actvTitle)
        val recyclerView: RecyclerView = view.findViewById(R.id.rvData)
    }

    override fun getItemCount() = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SectionViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_home_section, parent, false)
    )

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val section = sections[position]
        holder.titleText.text = section.title
        holder.titleText.setOnClickListener { view ->
            val nav = Navigation.findNavController(view)
            if (nav.currentDestination?.id == R.id.homeFragment) {
                nav.navigate(R.id.action_homeFragment_to_fragmentViewAll, Bundle().apply {
                    putString("title", section.title)
                    putInt("typeid", section.type.id.toIntOrNull() ?: 1)
                })
            }
        }
        val adapter: RecyclerView.Adapter<*> = if (section.toneLists.isNotEmpty())
            ToneAdapter(section.toneLists, listener, true)
        else
            AlbumListAdapter(section.albumLists ?: ArrayList(), listener)
        innerAdapters[position] = adapter
        holder.recyclerView.layoutManager =
            LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        holder.recyclerView.adapter = adapter
    }

    /** Redraws one item of one section, after its wishlist state changed. */
    fun updateItem(itemPosition: Int, sectionPosition: Int) {
        innerAdapters[sectionPosition]?.notifyItemChanged(itemPosition)
    }
}
