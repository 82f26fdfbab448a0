/*
 * Backs one of two lists, chosen by the constructor used. Mode 0 shows selectable tunes and keeps
 * the selected ones in selectedItems. Mode 1 shows statuses with a per-row more button that
 * reports the status id and position through the supplied callback. Row clicks are handled by
 * ClickDispatcher, which reads listFiltered, selectedItems and listener back from this adapter, so
 * those fields are state shared between the two classes. Every count and bind reads listFiltered,
 * and getFilter hands the adapter to a MultiTypeFilter built with a different number per mode.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.filter.MultiTypeFilter
import images.ImageLoader
import app.databinding.ItemTuneSelectionBinding
import app.databinding.StatusItemBinding
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import kotlin.jvm.internal.Ref
import ps.ooredoo.danden.R
import ps.ooredoo.danden.customviews.RoundedCornerImageView
import ps.ooredoo.danden.models.AlbumTuneCombinedObject
import ps.ooredoo.danden.models.StatusesBO

class TuneSelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, Filterable {
    val mode: Int // 0 = tune selection, 1 = status list
    /**
     * Its type depends on the mode: the item list in mode 0 and the callback in mode 1.
     * ClickDispatcher kinds 4 and 5 cast it to a two-argument function.
     */
    val listener: Any?
    var listFiltered: List<Any?>
    /**
     * In mode 0 this is a new list seeded with the items already flagged as selected. In mode 1 it
     * is the very same list object as the displayed rows.
     */
    val selectedItems: ArrayList<Any?>

    // Tune selection (mode 0), filterable
    constructor(items: ArrayList<Any?>) {
        this.mode = 0
        listener = items // holds the item list in this mode
        listFiltered = items
        selectedItems = ArrayList()
        // Every item must be an AlbumTuneCombinedObject or the cast throws; items flagged true,
        // false, true start with two selected.
        for (item in items) {
            if ((item as AlbumTuneCombinedObject).isSelected) selectedItems.add(item)
        }
    }

    // Status list (mode 1)
    constructor(
        list: ArrayList<Any?>,
        l: Function2<Any?, Any?, Unit>
    ) {
        this.mode = 1
        listener = l
        listFiltered = list
        selectedItems = list
    }

    lateinit var mContext: Context
    /**
     * Both branches return the size of listFiltered. The mode 1 cast throws if a list that is not
     * an ArrayList has been assigned to it.
     */
    override fun getItemCount(): Int = when (mode) {
        0 -> listFiltered.size
        else -> (listFiltered as ArrayList<*>).size // StatusesBO list
    }

    /**
     * A new filter bound to this adapter is built on each call.
     */
    override fun getFilter(): Filter = when (mode) {
        0 -> MultiTypeFilter(1, this)
        else -> MultiTypeFilter(7, this)
    }


    /**
     * viewType is not used; the mode alone picks the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (mode) {
            0 -> {
                // The context is kept for ImageLoader during binding.
                mContext = parent.context
                val binding = ItemTuneSelectionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NavRootHolder(binding)
            }

            else -> {
                mContext = parent.context

                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_recycler_item_status, parent, false)
                // A missing child throws NullPointerException naming its resource id.
                val ivMoreImage = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_more)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(R.id.iv_more)}"
                    )
                val tvStatusText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_status_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_status_text)}"
                    )

                val b = StatusItemBinding(
                    view as ConstraintLayout,
                    ivMoreImage,
                    tvStatusText,
                    15
                )
                StatusViewHolder(b)
            }
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // The row item is wrapped in a Ref.ObjectRef because ClickDispatcher kind 0 reads
                // it back through that wrapper.
                val pair = Ref.ObjectRef<Any?>()
                pair.element = listFiltered[position]
                val binding = holder as NavRootHolder
                val item = binding.navigator

                item.tvToneDescription.text = (pair.element as AlbumTuneCombinedObject).tone?.getToneDescription()
                binding.itemView.setOnClickListener(
                    ClickDispatcher(
                        payload = pair,
                        owner = this,
                        position = position,
                        kind = 0
                    )
                )
                // Selection state icon
                if ((pair.element as AlbumTuneCombinedObject).isSelected) {
                    // The icon is chosen from the flag on every bind, so the notifyItemChanged
                    // after a toggle shows the new state.
                    item.ivSelected.setImageResource(2131230876)
                } else {
                    item.ivSelected.setImageResource(2131231454)
                }
                // tone must be non-null here, or the !! throws NullPointerException.
                ImageLoader.loadImage(
                    mContext,
                    (listFiltered[position] as AlbumTuneCombinedObject).tone!!.imageUrl,
                    item.ivTuneImage,
                    R.drawable.ringtone_image_not_found
                )
            }
            else -> {
                val statusObject = (listFiltered as ArrayList<*>)[position] as StatusesBO
                val vh = holder as StatusViewHolder
                // Status rows use kind 4, with this adapter as payload and the status as owner.
                // The position comes from the holder, not from the position argument.
                vh.moreImage.setOnClickListener(
                    ClickDispatcher(
                        payload = this,
                        owner = statusObject,
                        position = vh.bindingAdapterPosition,
                        kind = 4
                    )
                )
                vh.statusText.text = statusObject.status
            }
        }
    }
}
