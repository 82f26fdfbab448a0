/*
 * Shows a filterable list of tunes, drawing each row's name, selection icon and image, and
 * reporting row taps through onItemSelected. getItemCount and onBindViewHolder both read
 * filteredTunes rather than tunes, so whatever the filter assigns there decides which rows appear.
 * onCreateViewHolder stores the context that onBindViewHolder later hands to ImageLoader, and
 * RecyclerView always creates a holder before binding it.
 */
package ps.ooredoo.danden.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import adapters.LayoutBindingHolder
import app.databinding.ItemChangeTuneBinding
import app.filter.MultiTypeFilter
import images.ImageLoader
import ps.ooredoo.danden.R
import ps.ooredoo.danden.customviews.RoundedCornerImageView
import ps.ooredoo.danden.models.AlbumTuneCombinedObject

class ChangeTuneRecyclerAdapter(
    val tunes: java.util.ArrayList<AlbumTuneCombinedObject>,
    val onItemSelected: (AlbumTuneCombinedObject) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private lateinit var context: Context
    var selectedTune: AlbumTuneCombinedObject? = null
    // Starts as a reference to the tunes list itself, not a copy, so until it is reassigned both
    // names see the same contents.
    var filteredTunes: List<AlbumTuneCombinedObject> = tunes

    override fun getItemCount(): Int {
        return filteredTunes.size
    }

    override fun getFilter(): Filter {
        return MultiTypeFilter(3, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LayoutBindingHolder).navBinding.let {
            val item = filteredTunes[position]
            (it.actvTuneName as AppCompatTextView).text = item.tone?.getToneDescription()

            // The listener captures the item from this bind, so a recycled row reports the tune it
            // currently shows.
            holder.layout.setOnClickListener {
                onItemSelected(item)
            }

            // Recomputed on every bind by scanning all filtered tunes; it is null when none is
            // selected, and the first one wins when several are.
            selectedTune = filteredTunes.firstOrNull { it.isSelected }
            // Both branches set an icon, so a recycled row never keeps the previous item's
            // selection state.
            if (item.isSelected) {
                (it.ivSelected as AppCompatImageView).setImageResource(R.drawable.ic_tap_selected_icon)
            } else {
                (it.ivSelected as AppCompatImageView).setImageResource(R.drawable.ic_tap_invalid_icon)
            }

            val imageUrl = item.tone!!.imageUrl

            val roundedCornerImageView = it.rcivTune as RoundedCornerImageView
            ImageLoader.loadImage(
                context,
                imageUrl,
                roundedCornerImageView,
                R.drawable.ringtone_image_not_found
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Kept because onBindViewHolder receives no context of its own.
        context = parent.context

        val adapterMainLayoutBinding =
            ItemChangeTuneBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

        return LayoutBindingHolder(adapterMainLayoutBinding)
    }
}
