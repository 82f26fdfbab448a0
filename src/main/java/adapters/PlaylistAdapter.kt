package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ps.ooredoo.danden.R
import ps.ooredoo.danden.fragments.FragmentPlaylist
import ps.ooredoo.danden.models.ToneBO

/**
 * The tones of the playlist, in play order. A long press starts dragging the row; the menu icon
 * opens the remove dialog for that row.
 */
class PlaylistAdapter(val items: ArrayList<ToneBO>, val listener: FragmentPlaylist) :
    RecyclerView.Adapter<PlaylistAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: AppCompatTextView = view.findViewById(R.id.actvName)
        val menuIcon: AppCompatImageView = view.findViewById(R.id.acivMenuIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_playlist_tune, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = items[position].toneName
        holder.itemView.setOnLongClickListener {
            listener.onStartDrag(holder)
            true
        }
        holder.menuIcon.setOnClickListener {
            listener.openRemoveDialog(holder.bindingAdapterPosition)
        }
    }
}
