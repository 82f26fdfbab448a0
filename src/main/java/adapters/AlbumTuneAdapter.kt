/*
 * Shows a wish list that mixes albums and single tones in one RecyclerView, with both row kinds
 * inflated from the same horizontal wishlist layout. getItemViewType maps each item's type to
 * album or single. onCreateViewHolder wraps the layout in the matching holder class.
 * onBindViewHolder fills the shared views differently for the two kinds and wires their clicks:
 * album rows navigate to the album player, and tone rows use ToneClickListener. In both kinds,
 * menu and wishlist icon clicks go to handlers that receive this adapter. mContext is only set in
 * onCreateViewHolder, so binding depends on a holder having been created first.
 */
package adapters

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTuneHorizontalWishlistBinding
import androidx.core.content.res.ResourcesCompat
import images.ImageLoader
import listeners.PromoTunesListener
import listeners.WishListManager
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import ps.ooredoo.danden.R
import ps.ooredoo.danden.customviews.RoundedCornerImageView
import ps.ooredoo.danden.fragments.FragmentWishList
import ps.ooredoo.danden.models.AlbumTuneCombinedObject
import ps.ooredoo.danden.models.AllTunesListBO
import ps.ooredoo.danden.models.DefaultType

/**
 * Both fragment parameters are stored under listener interface types, so the wish-list fragment
 * must implement PromoTunesListener and WishListManager.
 */
class AlbumTuneAdapter(
    items: ArrayList<AlbumTuneCombinedObject>,
    fragmentListener: FragmentWishList,
    clickListener: FragmentWishList
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned from the parent on every onCreateViewHolder call; reading it before the first
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    val items: List<AlbumTuneCombinedObject> = items
    @JvmField val fragmentListener: PromoTunesListener = fragmentListener
    @JvmField val clickListener: WishListManager = clickListener

    override fun getItemCount(): Int = items.size

    /**
     * Only DefaultType.ALBUM gives an album row; any other type, null included, is bound as a
     * single tone.
     */
    override fun getItemViewType(position: Int): Int {
        val type = items[position]
        return when (type.type) {
            DefaultType.ALBUM -> VIEW_TYPE_ALBUM
            else -> VIEW_TYPE_SINGLE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires every holder made by onCreateViewHolder to extend
        // BaseBindingViewHolder.
        val viewHolder = holder as BaseBindingViewHolder
        val itemData = items[position]

        // The when has no else branch, so a holder of any other class is left unbound.
        when (viewHolder) {
            is PlaceholderViewHolder -> {
                (viewHolder.binding.albumText as AppCompatTextView).visibility = View.VISIBLE
                (viewHolder.binding.ratingText as AppCompatTextView).visibility = View.GONE
                (viewHolder.binding.likeDislikeIcon as AppCompatImageView).setImageResource(
                    if (itemData.album!!.isWishListed) 2131231435
                    else 2131231118
                )

                // A price of 3 becomes 3 followed directly by the currency string, with no space;
                // a missing album or price leaves the text null.
                val price = itemData.album?.price?.let {
                    it + mContext.getString(R.string.price_currency)
                }

                val boldTypeface = Typeface.create(
                    ResourcesCompat.getFont(mContext, R.font.rubik_bold),
                    Typeface.NORMAL
                )
                (viewHolder.binding.subtitleText as AppCompatTextView).typeface = boldTypeface
                (viewHolder.binding.priceText as AppCompatTextView).text = price
                (viewHolder.binding.codeText as AppCompatTextView).text =
                    "${mContext.getString(R.string.code_text)}${itemData.album?.albumCode}"
                (viewHolder.binding.subtitleText as AppCompatTextView).text = itemData.album?.albumLang

                (viewHolder.binding.nameText as AppCompatTextView).visibility = View.GONE

                // Only the first artist is shown; a null or empty artist list gives an empty name.
                val artistName = if (itemData.artistListBO.isNullOrEmpty()) "" else itemData.artistListBO?.get(0)?.artist
                (viewHolder.binding.nameText as AppCompatTextView).text = artistName

                // A null or empty image URL sets the album placeholder directly, without calling
                // the loader.
                if (!TextUtils.isEmpty(itemData.album!!.albumImage)) {
                    ImageLoader.loadImage(
                        mContext,
                        itemData.album!!.albumImage,
                        viewHolder.binding.image as RoundedCornerImageView,
                        R.drawable.album_image_not_found
                    )
                }
                else (viewHolder.binding.image as RoundedCornerImageView).setImageResource(R.drawable.album_image_not_found)

                // The navigation carries the album id of the item at this bound position under the
                // key albumId.
                viewHolder.itemView.setOnClickListener { androidx.navigation.Navigation.findNavController(it).navigate(R.id.action_fragmentWishList_to_fragmentAlbumPlayer, android.os.Bundle().apply { putString("albumId", items[position].album?.albumId) }) }
                (viewHolder.binding.menuIcon as AppCompatImageView).setOnClickListener(
                    AlbumTuneClickListener(this, itemData, 0)
                )
                (viewHolder.binding.likeDislikeIcon as AppCompatImageView).setOnClickListener(
                    TuneWishlistClickListener(itemData, this, position, 0)
                )
            }

            is PlaceholderViewHolder2 -> {
                (viewHolder.binding.albumText as AppCompatTextView).visibility = View.GONE
                (viewHolder.binding.ratingText as AppCompatTextView).visibility = View.VISIBLE
                // The tone's price text is used as it is, without the currency suffix added for
                // albums.
                val price = itemData.tone?.getPrice()

                val boldTypeface = Typeface.create(
                    ResourcesCompat.getFont(mContext, R.font.rubik_bold),
                    Typeface.NORMAL
                )
                (viewHolder.binding.subtitleText as AppCompatTextView).typeface = boldTypeface
                (viewHolder.binding.priceText as AppCompatTextView).text = price

                // Rating with up to two decimals; "0.0" when the value is rejected or cannot be formatted
                try {
                    (viewHolder.binding.ratingText as AppCompatTextView).visibility = View.VISIBLE
                    // Any exception in this block, including a missing tone or rank or a failed
                    // conversion, hides the rating view instead of failing the bind.
                    val rawValue = itemData.tone!!.ringToneRank!!
                    val rating = rawValue.toDouble()
                    var formattedRating = "0.0"
                    // When rating is NaN, the text stays "0.0".
                    if (!rating.isNaN()) {
                        // Locale.US gives a dot separator, and "#.##" keeps at most two decimals
                        // and drops trailing zeros: 4.567 shows as 4.57, and 4.0 shows as 4.
                        val format = (NumberFormat.getNumberInstance(Locale.US) as DecimalFormat)
                        format.applyPattern("#.##")
                        try {
                            // The formatted number is then used as a format string with no
                            // arguments; if that throws, the text stays "0.0".
                            formattedRating = String.format(Locale.ENGLISH, format.format(rating))
                        } catch (e: Exception) {
                        }
                    }
                    (viewHolder.binding.ratingText as AppCompatTextView).text = formattedRating
                } catch (e: Exception) {
                    (viewHolder.binding.ratingText as AppCompatTextView).visibility = View.GONE
                }

                (viewHolder.binding.likeDislikeIcon as AppCompatImageView).setImageResource(
                    if (itemData.tone!!.isWishListed) 2131231435
                    else 2131231118
                )

                (viewHolder.binding.codeText as AppCompatTextView).text =
                    "${mContext.getString(R.string.code_text)}${itemData.tone?.toneCode}"
                (viewHolder.binding.subtitleText as AppCompatTextView).text = itemData.tone?.getToneDescription()
                (viewHolder.binding.nameText as AppCompatTextView).text = itemData.tone?.artistName

                // A null or empty URL gets the ringtone placeholder instead of a load.
                if (!TextUtils.isEmpty(itemData.tone!!.imageUrl)) {
                    ImageLoader.loadImage(
                        mContext,
                        itemData.tone!!.imageUrl,
                        viewHolder.binding.image as RoundedCornerImageView,
                        R.drawable.ringtone_image_not_found
                    )
                }
                else (viewHolder.binding.image as RoundedCornerImageView).setImageResource(R.drawable.ringtone_image_not_found)

                // The tone is wrapped in a new AllTunesListBO because ToneClickListener takes that
                // type.
                val toneListBO = AllTunesListBO()
                toneListBO.tone = itemData.tone!!

                // The whole row uses kind 4 and the top frame uses kind 5, so a click on the frame
                // is handled by its own listener rather than the row's.
                viewHolder.itemView.setOnClickListener(ToneClickListener(toneListBO, 4))
                (viewHolder.binding.topLayout as FrameLayout).setOnClickListener(
                    ToneClickListener(toneListBO, 5)
                )
                (viewHolder.binding.menuIcon as AppCompatImageView).setOnClickListener(
                    AlbumTuneClickListener(this, itemData, 1)
                )
                (viewHolder.binding.likeDislikeIcon as AppCompatImageView).setOnClickListener(
                    TuneWishlistClickListener(itemData, this, position, 1)
                )
            }
        }
    }

    /**
     * Refreshing mContext here is what lets onBindViewHolder read it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        return when (viewType) {
            VIEW_TYPE_SINGLE -> PlaceholderViewHolder2(
                ItemTuneHorizontalWishlistBinding.inflate(LayoutInflater.from(mContext), parent as RecyclerView)
            )
            VIEW_TYPE_ALBUM -> PlaceholderViewHolder(
                ItemTuneHorizontalWishlistBinding.inflate(LayoutInflater.from(mContext), parent as RecyclerView)
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    companion object {
        private const val VIEW_TYPE_SINGLE = 0
        private const val VIEW_TYPE_ALBUM = 1
    }
}
