/*
 * Lists assigned time frames, each row showing its dates, times, a numbered title and a nested
 * horizontal list of the seven weekdays. Taps in any row's day list toggle day keys in
 * selectedDays, one list shared by the whole adapter. onCreateViewHolder stores the context that
 * onBindViewHolder needs for its strings.
 */
package ps.ooredoo.danden.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.DayAlbumTemplateAdapter
import adapters.LinearLayoutViewHolder
import app.databinding.LayoutRecyclerTimeFrameBinding
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.DayBO

class TimeFramesRecyclerAdapter(
    val timeFrames: ArrayList<AllAssignedCombinedBO>,
    onClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    /**
     * Shared by every row and never cleared on rebind, so it holds the day keys toggled across all
     * time frames together.
     */
    val selectedDays = arrayListOf<Int>()

    override fun getItemCount(): Int {
        return timeFrames.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LinearLayoutViewHolder).binding.let {
            val item = timeFrames[position]
            it.tvStartDate.text = item.startDate
            it.tvEndDate.text = item.endDate
            it.tvStartTime.text = item.startTime
            it.tvEndTime.text = item.endTime
            // The title number is position plus one, so the first row is numbered 1.
            it.tvTimeFrameNumber.text =
                String.format(context.getString(R.string.time_frame), position + 1)

            // Built fresh on each bind with keys 0 for Monday through 6 for Sunday, using
            // localized day names.
            val days: ArrayList<DayBO> = arrayListOf(
                DayBO(0, context.getString(R.string.text_monday)),
                DayBO(1, context.getString(R.string.text_tuesday)),
                DayBO(2, context.getString(R.string.text_wednesday)),
                DayBO(3, context.getString(R.string.text_thursday)),
                DayBO(4, context.getString(R.string.text_friday)),
                DayBO(5, context.getString(R.string.text_saturday)),
                DayBO(6, context.getString(R.string.text_sunday))
            )

            // The clear action is hidden on the first row (position 0) and shown from position 1
            // onward.
            it.tvClearTimeFrame.visibility = if (position > 0) View.VISIBLE else View.GONE

            it.tvClearTimeFrame.setOnClickListener {

            }

            // Rebuilt on every bind, so a recycled row shows the days of the item it is bound to.
            if (it.rvDays != null) {

                // Toggles the tapped day in the selected days
                val timeFramesAdapter: (DayBO) -> Unit = {
                    if (selectedDays.contains(it.key)) {
                        // Inside this lambda, it is the tapped DayBO, not the row binding. With
                        // selectedDays [2, 4], tapping key 2 leaves [4], and tapping key 5 then
                        // gives [4, 5].
                        selectedDays.remove(it.key!!)
                    } else {
                        selectedDays.add(it.key!!)
                    }
                }

                // The nested adapter receives all seven days, this frame's own days and the toggle
                // callback.
                val daysRecyclerAdapter =
                    DayAlbumTemplateAdapter(days, item.days as ArrayList<DayBO>, timeFramesAdapter)
                // A new horizontal layout manager and adapter are attached on each bind, replacing
                // those of the row's previous item.
                it.rvDays.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                it.rvDays.adapter = daysRecyclerAdapter
            }

            holder.itemView.setOnClickListener {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stored here because onBindViewHolder reads string resources through it.
        context = parent.context
        val adapterMainLayoutBinding =
            LayoutRecyclerTimeFrameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

        return LinearLayoutViewHolder(adapterMainLayoutBinding)
    }
}
