/*
 * Holds the frame, name text and rounded image of a name-and-image row, taken once from the
 * binding so that binders can reach them directly.
 */
package adapters

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ps.ooredoo.danden.customviews.RoundedCornerImageView
import app.databinding.ItemNameImageBinding

class NameImageViewHolder(binding: ItemNameImageBinding) : RecyclerView.ViewHolder(binding.root) {
    val frameLayout: FrameLayout = binding.frameLayout
    val nameView: AppCompatTextView = binding.actvName
    val imageView: RoundedCornerImageView = binding.image
}
