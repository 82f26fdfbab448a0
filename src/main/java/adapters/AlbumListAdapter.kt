/*
 * Each entry of list becomes one SongItemViewHolder row showing that album's text, image and heart
 * state. Each bind gives the row two AlbumClickListener objects built from this adapter, the bound
 * position and a mode. Rows show the list as it is at bind time, so whoever changes the list must
 * notify this adapter.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTuneVerticalBinding
import images.ImageLoader
import listeners.WishListManager
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AlbumDetailsBO

/**
 * A home section's albums: name, first artist, code, price and the wishlist heart. A tap on the
 * heart adds or removes the album (AlbumClickListener mode 0), a tap on the row opens it (mode 1).
 */
class AlbumListAdapter(
    val list: ArrayList<AlbumDetailsBO>,
    val listener: WishListManager
) : RecyclerView.Adapter<SongItemViewHolder>() {

    override fun getItemCount() = list.size

    /**
     * The parent is cast to RecyclerView, so inflating into any other ViewGroup throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SongItemViewHolder(ItemTuneVerticalBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))

    override fun onBindViewHolder(holder: SongItemViewHolder, position: Int) {
        val album = list[position]
        val context = holder.itemView.context
        holder.nameText.text = album.albumLang
        // A null or empty artistList, or a null artist, leaves the subtitle blank.
        holder.subtitleText.text = album.artistList?.firstOrNull()?.artist
        // The label and the code are joined with no separator, so any spacing has to come from the
        // string resource.
        holder.codeText.text = context.getString(R.string.code_text) + album.albumCode
        holder.priceText.text = album.price + context.getString(R.string.price_currency)
        holder.albumText.visibility = View.VISIBLE
        ImageLoader.loadImage(context, album.albumImage, holder.image, R.drawable.ringtone_image_not_found)
        // The heart is set on every bind because holders are reused, and a reused row would
        // otherwise keep the previous album's heart.
        holder.likeButton.setImageResource(if (album.isWishListed) R.drawable.ic_like else R.drawable.ic_unlike)
        // The position is fixed when the row is bound, so both listeners refer to the index the
        // row had then.
        holder.likeButton.setOnClickListener(AlbumClickListener(this, position, 0))
        holder.songItem.setOnClickListener(AlbumClickListener(this, position, 1))
    }
}
