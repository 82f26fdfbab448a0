/*
 * Lists search results as tone rows, where a null entry stands for a loading row. onBindViewHolder
 * fills each row and tags it with its position. The adapter itself handles row clicks: onClick
 * turns that tag into an index among the non-null tones and opens the player with the whole tone
 * list. The more icon passes the row's tone to the optional callback, and the wishlist icon passes
 * the entry to a ClickDispatcher with kind 2.
 */
package adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.Navigation
import images.ImageLoader
import app.databinding.ToneItemBinding
import listeners.WishListManager
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.SearchResultsBO
import ps.ooredoo.danden.models.ToneBO

/**
 * Entries may be null, and a null entry is drawn as a loading row rather than a tone.
 */
class SearchResultsAdapter(
    val list: ArrayList<SearchResultsBO?>,
    val callback: ((Any) -> Unit)?,
    val onClickListener: WishListManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    lateinit var mContext: Context

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val inflater = LayoutInflater.from(parent.context)
        // Every row uses the same tone layout, and viewType is not read.
        val binding = ToneItemBinding.inflate(inflater, parent)
        return ToneViewHolder5(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ToneViewHolder5
        val tone = list[position]

        // A null entry shows the loader, clears the row's texts and click handling, and returns.
        if (tone == null) {
            viewHolder.loading.visibility = View.VISIBLE
            viewHolder.name.text = null
            viewHolder.subtitle.text = null
            viewHolder.toneCode.text = null
            viewHolder.price.text = null
            viewHolder.itemView.setOnClickListener(null)
            // The tag is cleared because onClick casts the row tag to Int.
            viewHolder.itemView.tag = null
            return
        }

        viewHolder.loading.visibility = View.GONE
        viewHolder.name.text = tone.tone?.getToneDescription()

        val artistName = tone.tone?.artist?.artist
        viewHolder.subtitle.text = artistName
        viewHolder.subtitle.visibility = if (artistName.isNullOrEmpty()) View.GONE else View.VISIBLE

        viewHolder.itemView.apply {
            setOnClickListener(this@SearchResultsAdapter)
            // The bind-time position stored here is what onClick converts into a player index.
            tag = position
        }

        // Unlike the wish-list rows, this label has a space between the code text and the tone
        // code.
        viewHolder.toneCode.text = "${mContext.getString(R.string.code_text)} ${tone.tone?.toneCode}"
        viewHolder.price.text = tone.tone?.getPrice()

        // An entry with no tone is shown as not wish-listed.
        val iconResId = if (tone.tone?.isWishListed == true) {
            2131231240
        } else {
            2131231426
        }

        viewHolder.likeDislikeIcon.apply {
            setImageResource(iconResId)
            // The entry, this adapter, its position and kind 2 go to the dispatcher together.
            setOnClickListener(ClickDispatcher(tone, this@SearchResultsAdapter, position, 2))
        }

        ImageLoader.loadImage(
            mContext,
            tone.tone?.imageUrl,
            viewHolder.image,
            R.drawable.ringtone_image_not_found
        )

        // The !! throws if the entry has no tone when the icon is clicked.
        viewHolder.moreIcon.setOnClickListener { callback?.invoke(tone.tone!!) }
    }

    override fun onClick(view: View) {
        // Only views with the toneItem id are handled; clicks from any other id are ignored.
        when (view.id) {
            R.id.toneItem -> {
                // Only entries that have a tone are collected, so loading rows and tone-less
                // entries are skipped.
                val codes = ArrayList<ToneBO>()
                for (item in list) {
                    if (item?.tone != null) {
                        codes.add(item.tone!!)
                    }
                }

                val args = Bundle().apply {
                    putSerializable("toneListName", codes)
                    // The index counts tones before the clicked entry: for toneA, null, toneB and
                    // a click on toneB (tag 2), the position is 1, which is toneB's place in
                    // codes.
                    putInt("position", list.take(view.tag as Int).count { it?.tone != null })
                    putBoolean("isFromMyTunes", false)
                }

                val currentDestination = Navigation.findNavController(view).currentDestination

                // Navigation happens only from the search categories destination; otherwise the
                // click builds the arguments and stops.
                if (currentDestination != null &&
                    currentDestination.id == R.id.fragmentSearchCategories
                ) {
                    Navigation.findNavController(view).navigate(
                        R.id.action_fragmentSearchCategories_to_fragmentPlayer3,
                        args
                    )
                }
            }
        }
    }
}
