package handlers

import android.view.View
import adapters.AssignedListAdapter
import adapters.DayAlbumTemplateAdapter
import adapters.GiftsAdapter
import adapters.SelectionListAdapter
import ps.ooredoo.danden.dialogues.ActivateStatusDialogue
import ps.ooredoo.danden.fragments.FragmentStatusRbt
import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.DayBO
import ps.ooredoo.danden.models.GiftBO
import ps.ooredoo.danden.models.PaymentTermObject

/**
 * One click listener serving several screens; kind fixes how owner and item are cast.
 * 3: an assignment row's menu (AssignedListAdapter) -> its listener's onAssignTo(item).
 * 7: a payment term (SelectionListAdapter) -> only this term selected, the listener gets it.
 * 8: a pending gift's subscribe button (GiftsAdapter) -> the adapter's callback with the gift's tone.
 * 9: a day chip (SelectionListAdapter) and 10: a day chip (DayAlbumTemplateAdapter) -> the day's
 * selection flips and the day goes to the callback.
 * 12: the activate-status sheet's cancel text -> the sheet closes.
 * 16: the status screen's action button -> the activate-status sheet opens.
 */
class ContactClickHandler(private val kind: Int, private val owner: Any?, private val item: Any?) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (kind) {
            3 -> (owner as AssignedListAdapter).onClickListener.onAssignTo(item as AllAssignedCombinedBO)
            7 -> {
                val adapter = owner as SelectionListAdapter
                for (term in adapter.items) (term as PaymentTermObject).isSelected = term === item
                adapter.notifyDataSetChanged()
                (adapter.listener as (Any?) -> Unit).invoke(item)
            }
            8 -> (owner as GiftsAdapter).callback.invoke((item as GiftBO).tone)
            9 -> {
                val adapter = owner as SelectionListAdapter
                val day = item as DayBO
                day.isSelected = !day.isSelected
                adapter.notifyItemChanged(adapter.items.indexOf(day))
                (adapter.listener as (Any?) -> Unit).invoke(day)
            }
            10 -> {
                val adapter = owner as DayAlbumTemplateAdapter
                val day = item as DayBO
                day.isSelected = !day.isSelected
                adapter.notifyItemChanged(adapter.items.indexOf(day))
                (adapter.context as (DayBO) -> Unit).invoke(day)
            }
            12 -> (owner as ActivateStatusDialogue).dismiss()
            16 -> {
                val fragment = owner as FragmentStatusRbt
                fragment.activateStatusDialog.show(fragment.childFragmentManager, "")
            }
        }
    }
}
