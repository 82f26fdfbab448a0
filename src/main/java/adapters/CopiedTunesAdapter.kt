package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToneItemBinding
import images.ImageLoader
import listeners.PromoTunesListener
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AllTunesListBO
import ps.ooredoo.danden.models.ToneBO

/**
 * The tones copied from other subscribers (FragmentCopiedRBT): each row shows the tone, its artist
 * and whom it was copied from; the more icon opens the tone's options, a tap on the row is passed on.
 */
class CopiedTunesAdapter(
    val items: ArrayList<AllTunesListBO>,
    val listener: PromoTunesListener,
    val onToneClick: (ToneBO) -> Unit
) : RecyclerView.Adapter<CopiedTunesAdapter.Holder>() {

    class Holder(val binding: ToneItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ToneItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val tone = item.tone ?: ToneBO()
        val context = holder.itemView.context
        holder.binding.actvName.text = tone.getToneDescription()
        holder.binding.actvSubTitle.text = tone.getLocalizedArtistName()
        // The contact's name when the number is in the phone book, else the number itself.
        holder.binding.actvAlbum.text = item.contactName ?: item.sourceSubscriberMsisdn
        holder.binding.actvAlbum.visibility = View.VISIBLE
        holder.binding.tvToneCode.text = context.getString(R.string.code_text) + tone.toneCode
        holder.binding.actvPrice.visibility = View.GONE
        holder.binding.acivLikeDislike.visibility = View.GONE
        ImageLoader.loadImage(context, tone.imageUrl, holder.binding.image, R.drawable.ringtone_image_not_found)
        holder.binding.ivMore.setOnClickListener { listener.openMenuOptions(tone) }
        holder.itemView.setOnClickListener { onToneClick(tone) }
    }
}
