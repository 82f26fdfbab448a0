/*
 * Shows a list of tones as rows in a RecyclerView and forwards row and menu taps to a
 * ToneItemListener. onCreateViewHolder inflates the row layout, looks up each child view by id and
 * wraps them in an AlbumItemBinding inside a TuneRowViewHolder. onBindViewHolder then fills in the
 * name, subtitle, tone code, duration and price from the ToneBO at that position. The adapter
 * itself is the click listener for every row, and each clicked view carries its position in its
 * tag so onClick can fetch the matching tone.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import tunebinding.AlbumItemBinding
import listeners.ToneItemListener
import com.google.android.material.button.MaterialButton
import ps.ooredoo.danden.R
import ps.ooredoo.danden.customviews.RoundedCornerImageView
import ps.ooredoo.danden.models.ToneBO

/**
 * Every entry of list is cast to ToneBO when it is bound or clicked, so any other element type
 * throws ClassCastException. The list is held by reference, so changes the caller makes show up
 * after a notify call.
 */
class AlbumPlaylistAdapter(
    val albumOptions: ToneItemListener,
    val list: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder to look up string resources.
     * RecyclerView creates a holder before binding it, so this is set before its first use.
     */
    lateinit var mContext: Context
    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.mContext = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_recycler_album_playlist_item, parent, false)

        // Each child is looked up by id inside the inflated row. A missing id throws
        // NullPointerException naming the resource, and a view of another type fails the cast with
        // ClassCastException.
        val acivMenuIcon = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.acivMenuIcon) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.acivMenuIcon)}"
            )
        val acivPlayIcon = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.acivPlayIcon) as RoundedCornerImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.acivPlayIcon)}"
            )
        val actvDuration = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvDuration) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.actvDuration)}"
            )
        val actvName = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvName) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.actvName)}"
            )
        val actvPrice = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvPrice) as MaterialButton?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.actvPrice)}"
            )
        val actvSubTitle = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvSubTitle) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.actvSubTitle)}"
            )
        val separator = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.separator)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.separator)}"
            )
        val tvToneCode = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_tone_code) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_tone_code)}"
            )

        // The root must be a ConstraintLayout, and the same inflated view fills both the root slot
        // and a second view slot of the binding.
        val b = AlbumItemBinding(
            view as ConstraintLayout,
            acivMenuIcon,
            acivPlayIcon,
            actvDuration,
            actvName,
            actvPrice,
            actvSubTitle,
            view,
            separator,
            tvToneCode,
            4
        )

        return TuneRowViewHolder(b)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as TuneRowViewHolder
        val item = list[position] as ToneBO

        // This adapter listens to both the row and its menu icon. The position stored in each tag
        // is how onClick finds the tone, and it is rewritten on every bind so recycled rows point
        // at their current entry.
        h.menuIcon.setOnClickListener(this)
        h.root.setOnClickListener(this)
        h.root.tag = position
        h.menuIcon.tag = position
        h.nameText.text = item.getToneDescription()
        h.subtitleText.text = item.buyableSubtitle
        h.subtitleText.isVisible = true
        // The label is the code_text string followed directly by the tone code, with no separator
        // added here.
        h.toneCodeText.text = StringBuilder().append(
            mContext.getString(R.string.code_text)
        ).append(item.toneCode).toString()

        // Digit count of the duration decides the "m:ss" formatting.
        val durationDigits = item.duration?.toString()?.length ?: 0
        // Values with more than two digits are split into minutes and seconds: a duration of 125
        // shows "2:05".
        if (durationDigits > 2) {

            h.durationText.text = formatDuration(item.duration.toString())

        } else if (durationDigits == 2) {
            // A two-digit value is split the same way: 45 shows "0:45" and 75 shows "1:15".
            h.durationText.text = formatDuration(item.duration.toString())
        } else {
            // A one-digit value is zero-padded, so 7 shows "0:07". A null duration counts as zero
            // digits and ends up here, showing "0:00".
            h.durationText.text = StringBuilder().append(
                "0:0"
            ).append(item.duration ?: 0).toString()
        }

        h.priceButton.text = item.getPrice()

    }

    private fun formatDuration(raw: String): String {
        // Text that is not a whole number is shown unchanged after a "0:" prefix instead of
        // throwing.
        val seconds = raw.toLongOrNull() ?: return "0:$raw"
        // Minutes are the integer division by 60 and seconds the remainder padded to two digits,
        // so 605 gives "10:05".
        return "${seconds / 60}:${(seconds % 60).toString().padStart(2, '0')}"
    }

    /**
     * Dispatches by the clicked view's id: a row tap reports the tone as selected, a menu icon tap
     * asks for its options, and any other id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl -> {
                albumOptions.onToneSelected(list[v.tag as Int] as ToneBO)
            }

            R.id.acivMenuIcon -> {
                albumOptions.onToneOptionsClick(list[v.tag as Int] as ToneBO)
            }
        }
    }

}
