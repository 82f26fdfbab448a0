/*
 * Rows are built by hand. Each one inflates item_playlist_tune and passes the views it finds, in
 * order, to tunebinding.AlbumItemBinding, with nulls and a 0 in the remaining slots.
 * PlanViewHolder then exposes the name, subtitle, duration, layout and menu icon. Drag handling
 * and removal are handed on to DragTouchListener and FragmentPlaylist.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ps.ooredoo.danden.R
import ps.ooredoo.danden.customviews.RoundedCornerImageView
import ps.ooredoo.danden.fragments.FragmentPlaylist
import ps.ooredoo.danden.models.ToneBO
import tunebinding.AlbumItemBinding
import images.ImageLoader

/**
 * The tones of the playlist, in play order, in PlanViewHolder rows. Moving a finger on a row
 * (DragTouchListener) starts dragging it; the menu icon opens the remove dialog for that row.
 */
class PlaylistAdapter(val items: ArrayList<ToneBO>, val listener: FragmentPlaylist) :
    RecyclerView.Adapter<PlanViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_playlist_tune, parent, false)
        // Casting to ConstraintLayout requires the layout's root to be a ConstraintLayout,
        // otherwise this throws ClassCastException.
        return PlanViewHolder(AlbumItemBinding(
            view as ConstraintLayout, view.findViewById<AppCompatImageView>(R.id.acivMenuIcon),
            view.findViewById<RoundedCornerImageView>(R.id.acivPlayIcon), view.findViewById<AppCompatTextView>(R.id.actvDuration),
            view.findViewById<AppCompatTextView>(R.id.actvName), null, view.findViewById<AppCompatTextView>(R.id.actvSubTitle),
            view, null, null, 0
        ))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val tone = items[position]
        holder.name.text = tone.getToneDescription()
        holder.subtitle.text = tone.getLocalizedArtistName()
        // A missing duration counts as zero.
        val seconds = tone.duration ?: 0
        // For example, 125 seconds gives 125 / 60 = 2 and 125 % 60 = 5, shown as "2:05". A
        // duration of zero or less shows nothing.
        holder.duration.text = if (seconds > 0) "%d:%02d".format(seconds / 60, seconds % 60) else ""
        // The image view is looked up by id again on each bind instead of being read from the
        // holder.
        ImageLoader.loadImage(holder.itemView.context, tone.imageUrl, holder.itemView.findViewById(R.id.acivPlayIcon), R.drawable.ringtone_image_not_found)
        // Each bind installs a new touch listener holding both this adapter and the holder.
        holder.layout.setOnTouchListener(DragTouchListener(this, holder))
        holder.menuIcon.setOnClickListener {
            // The position is read when the icon is tapped, not captured at bind time, so it
            // follows the row if items have moved since. It can be NO_POSITION (-1) while the row
            // is being removed.
            listener.openRemoveDialog(holder.bindingAdapterPosition)
        }
    }
}
