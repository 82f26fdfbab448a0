/*
 * Each promotion gets one page that shows only its picture, loaded through ImageLoader. No click
 * handling is set here, so taps on a page are not handled by this adapter.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import images.ImageLoader
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.PromotionListBO

/** The home screen's promotions pager: one page per promotion, showing its picture. */
class PromotionalListAdapter(
    private val promotions: ArrayList<PromotionListBO>
) : RecyclerView.Adapter<PromotionalListAdapter.PromotionViewHolder>() {

    /**
     * The image view is looked up once when the holder is created, so binding does not search the
     * view tree again.
     */
    class PromotionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.acivTopImage)
    }

    override fun getItemCount() = promotions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PromotionViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_promotional_list, parent, false)
    )

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        // The picture is loaded again on every bind because pages are reused, with
        // ringtone_image_not_found as the placeholder.
        ImageLoader.loadImage(
            holder.itemView.context, promotions[position].promoRuleImageUrl, holder.image,
            R.drawable.ringtone_image_not_found
        )
    }
}
