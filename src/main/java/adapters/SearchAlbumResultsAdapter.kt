package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToneItemBinding
import images.ImageLoader
import listeners.WishListManager
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.SearchResultsBO

/**
 * The search screen's album results, on the same list as SearchResultsAdapter and the same card
 * (tone_item). A null entry is drawn as a loading row. The heart goes through ClickDispatcher kind 1
 * (onClickListener adds or removes the album), the more icon hands the album to callback.
 */
class SearchAlbumResultsAdapter(
    val list: ArrayList<SearchResultsBO?>,
    val callback: ((Any) -> Unit)?,
    val onClickListener: WishListManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var mContext: Context

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        return ToneViewHolder5(ToneItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ToneViewHolder5
        val album = list[position]?.album
        if (album == null) {
            viewHolder.loading.visibility = View.VISIBLE
            viewHolder.name.text = null
            viewHolder.subtitle.text = null
            viewHolder.toneCode.text = null
            viewHolder.price.text = null
            return
        }
        viewHolder.loading.visibility = View.GONE
        viewHolder.name.text = album.albumName
        viewHolder.subtitle.text = album.artistName
        viewHolder.subtitle.visibility = if (album.artistName.isEmpty()) View.GONE else View.VISIBLE
        viewHolder.toneCode.text = "${mContext.getString(R.string.code_text)} ${album.albumCode}"
        viewHolder.price.text = album.albumCost
        viewHolder.likeDislikeIcon.setOnClickListener(ClickDispatcher(list[position], this, position, 1))
        ImageLoader.loadImage(mContext, album.albumImage, viewHolder.image, R.drawable.album_image_not_found)
        viewHolder.moreIcon.setOnClickListener { callback?.invoke(album) }
    }
}
