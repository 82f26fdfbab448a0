/*
 * Filters the backing list of one of several RecyclerView adapters by a case-insensitive substring
 * match and hands the matches back to that adapter. The integer type fixed at construction chooses
 * both the adapter class the owner is cast to and the fields that are searched. performFiltering
 * builds the matching list, and for most types it already writes that list into the adapter's
 * visible-list field. publishResults then assigns results.values to that field and calls
 * notifyDataSetChanged. An empty constraint yields the adapter's source list unfiltered.
 */
package app.filter

import android.util.Log
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import adapters.AssignedListAdapter
import adapters.ContactAdapter
import adapters.ContactListAdapter
import adapters.FaqAdapter
import adapters.TuneSelectionAdapter
import java.util.Locale
import ps.ooredoo.danden.adapters.ChangeTuneRecyclerAdapter
import ps.ooredoo.danden.models.AlbumTuneCombinedObject
import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.ContactBO
import ps.ooredoo.danden.models.FaqBO
import ps.ooredoo.danden.models.StatusesBO

/**
 * Filter shared by several adapters.
 *
 * @param type   identifies which adapter this filter operates on
 * @param owner  the adapter instance (cast by type to the specific adapter class)
 */
class MultiTypeFilter private constructor(
    private val type: Int,
    private val owner: Any
) : Filter() {

    /**
     * The adapter is stored untyped, so the type passed here must match the adapter's real class;
     * otherwise every cast in performFiltering and publishResults throws ClassCastException.
     */
    constructor(type: Int, adapter: RecyclerView.Adapter<*>) : this(type, adapter as Any)

    /**
     * Only values 1 to 6 have their own branch. TYPE_SUGGESTION_CURSOR (0) and any other value
     * fall through to the else branches in both methods.
     */
    companion object {
        const val TYPE_SUGGESTION_CURSOR   = 0
        const val SEARCH_TYPE_SELECTION    = 1
        const val TYPE_ASSIGNED_LIST       = 2
        const val TYPE_CHANGE_TUNE         = 3
        const val TYPE_CONTACT_AND_GROUP   = 5
        const val TYPE_CONTACT_PHONE_AND_NAME = 4
        const val TYPE_FAQ_ADAPTER         = 6
    }

    /**
     * Every type built here uses the default Filter conversion.
     */
    override fun convertResultToString(resultValue: Any): CharSequence {
        // Type 0 (suggestion cursor) is appcompat's, left out of the build in MultiTypeFilterLibraryPart.kt.
        return super.convertResultToString(resultValue)
    }

    /**
     * Android's Filter calls this method on a worker thread and passes the returned FilterResults
     * to publishResults on the main thread.
     */
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        return when (type) {
            SEARCH_TYPE_SELECTION -> {
                // A null constraint is treated as an empty string, so it returns the full list.
                val constraintStr = constraint?.toString() ?: ""
                val adapter = owner as TuneSelectionAdapter
                // Both sides are lowercased with Locale.ROOT, so matching does not depend on the
                // device language. For example, the constraint "Love" matches the description "My
                // love song".
                val filtered = if (constraintStr.isEmpty()) {
                    adapter.listener as ArrayList<AlbumTuneCombinedObject>
                } else {

                    (adapter.listener as ArrayList<AlbumTuneCombinedObject>).filterTo(ArrayList()) {
                        // The !! requires every item to have a non-null tone whenever the
                        // constraint is non-empty; a null tone throws a NullPointerException.
                        it.tone!!.getToneDescription().lowercase(Locale.ROOT).contains(constraintStr.lowercase(Locale.ROOT))
                    }
                }
                FilterResults().apply { values = filtered }

            }
            TYPE_ASSIGNED_LIST -> {
                val constraintStr = constraint.toString()
                val adapter = owner as AssignedListAdapter
                // The result is assigned to visibleList here and assigned again from
                // results.values in publishResults.
                adapter.visibleList = if (constraintStr.isEmpty()) {
                    adapter.list
                } else {
                    val filtered = ArrayList<AllAssignedCombinedBO>()
                    val filterPattern = constraintStr.lowercase(Locale.ROOT)
                    for (o in adapter.list as ArrayList<AllAssignedCombinedBO>) {
                        // An item is kept if any of the four fields contains the pattern. A null
                        // contact name or tone name counts as no match, because null == true is
                        // false.
                        if (o.groupName.lowercase(Locale.ROOT).contains(filterPattern)
                            || o.msisdn.lowercase(Locale.ROOT).contains(filterPattern)
                            || o.contactNameFromPhone?.lowercase(Locale.ROOT)?.contains(filterPattern) == true
                            || o.toneName?.lowercase(Locale.ROOT)?.contains(filterPattern) == true
                        ) {
                            filtered.add(o)
                        }
                    }
                    filtered
                }
                FilterResults().apply { values = adapter.visibleList }

            }
            TYPE_CHANGE_TUNE -> {
                val constraintStr = constraint.toString()
                val adapter = owner as ChangeTuneRecyclerAdapter
                // As in the assigned-list branch, filteredTunes is set during filtering as well as
                // in publishResults.
                adapter.filteredTunes = if (constraintStr.isEmpty()) {
                    adapter.tunes
                } else {
                    adapter.tunes.filterTo(ArrayList()) {
                        it.tone!!.getToneDescription().lowercase(Locale.ROOT).contains(constraintStr.lowercase(Locale.ROOT))
                    }
                }
                FilterResults().apply { values = adapter.filteredTunes }

            }
            TYPE_CONTACT_AND_GROUP -> {
                val constraintStr = constraint.toString()
                val adapter = owner as ContactAdapter
                // Contacts are matched on number or name. For example, "059" keeps a contact whose
                // msisdn is "0591234567", whatever its name.
                adapter.filteredList = if (constraintStr.isEmpty()) {
                    adapter.originalList
                } else {
                    (adapter.originalList as ArrayList<ContactBO>).filterTo(ArrayList()) {
                        it.msisdn.lowercase(Locale.ROOT).contains(constraintStr.lowercase(Locale.ROOT))
                                || it.name.lowercase(Locale.ROOT).contains(constraintStr.lowercase(Locale.ROOT))
                    }
                }
                FilterResults().apply { values = adapter.filteredList }

            }
            TYPE_CONTACT_PHONE_AND_NAME -> {
                val constraintStr = constraint.toString()
                val adapter = owner as ContactListAdapter
                // This has the same number-or-name rule as TYPE_CONTACT_AND_GROUP, but it reads
                // the contacts and filteredContacts fields of ContactListAdapter.
                adapter.filteredContacts = if (constraintStr.isEmpty()) {
                    adapter.contacts
                } else {
                    (adapter.contacts as ArrayList<ContactBO>).filterTo(ArrayList()) {
                        it.msisdn.lowercase(Locale.ROOT).contains(constraintStr.lowercase(Locale.ROOT))
                                || it.name.lowercase(Locale.ROOT).contains(constraintStr.lowercase(Locale.ROOT))
                    }
                }
                FilterResults().apply { values = adapter.filteredContacts }

            }
            TYPE_FAQ_ADAPTER -> {
                val constraintStr = constraint.toString()
                val adapter = owner as FaqAdapter
                adapter.filteredList = if (constraintStr.isEmpty()) {
                    adapter.originalList
                } else {
                    // An FAQ entry is kept when either its question or its answer contains the
                    // constraint. filter returns a new read-only List rather than an ArrayList.
                    adapter.originalList.filter {
                        it.question.lowercase(Locale.ROOT).contains(constraintStr.lowercase(Locale.ROOT))
                                || it.answer.lowercase(Locale.ROOT).contains(constraintStr.lowercase(Locale.ROOT))
                    }
                }
                FilterResults().apply { values = adapter.filteredList }
            }
            else -> {
                val constraintStr = constraint.toString()
                val adapter = owner as TuneSelectionAdapter
                val filtered = ArrayList<StatusesBO>()
                // This branch searches `selectedItems` by status text, and its result is later
                // stored in `listFiltered`.
                for (status in adapter.selectedItems as ArrayList<StatusesBO>) {
                    // A status is kept when its status text contains the constraint. An empty
                    // constraint matches every status, because every string contains "".
                    if (status.status.lowercase(Locale.ROOT).contains(constraintStr.lowercase(Locale.ROOT))) {
                        filtered.add(status)
                    }
                }
                FilterResults().apply { values = filtered }

            }


        }
    }

    /**
     * This runs on the main thread. Each branch casts results.values to the list type its adapter
     * expects, stores it, and then redraws every row with notifyDataSetChanged.
     */
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        when (type) {
            SEARCH_TYPE_SELECTION -> {
                val adapter = owner as TuneSelectionAdapter
                // For SEARCH_TYPE_SELECTION, this is the only place where the filtered tunes reach
                // the adapter, because performFiltering left the adapter untouched.
                adapter.listFiltered = results?.values as MutableList<AlbumTuneCombinedObject>
                adapter.notifyDataSetChanged()
            }

            TYPE_ASSIGNED_LIST -> {
                val adapter = owner as AssignedListAdapter
                // This reassigns the same list that performFiltering already placed in
                // visibleList. The notifyDataSetChanged call is what makes the change visible.
                adapter.visibleList = results?.values as MutableList<AllAssignedCombinedBO>
                adapter.notifyDataSetChanged()
            }
            TYPE_CHANGE_TUNE -> {
                val adapter = owner as ChangeTuneRecyclerAdapter
                adapter.filteredTunes = results?.values as MutableList<AlbumTuneCombinedObject>
                adapter.notifyDataSetChanged()
            }
            TYPE_CONTACT_AND_GROUP -> {
                val adapter = owner as ContactAdapter
                adapter.filteredList = results?.values as MutableList<ContactBO>
                adapter.notifyDataSetChanged()
            }
            TYPE_CONTACT_PHONE_AND_NAME -> {
                val adapter = owner as ContactListAdapter
                adapter.filteredContacts = results?.values as MutableList<ContactBO>
                adapter.notifyDataSetChanged()
            }
            TYPE_FAQ_ADAPTER -> {
                val adapter = owner as FaqAdapter
                // The value stored here is either originalList itself, for an empty constraint, or
                // the new List that filter built.
                adapter.filteredList = results?.values as MutableList<FaqBO>
                adapter.notifyDataSetChanged()
            }
            else -> {
                val adapter = owner as TuneSelectionAdapter
                // The status matches built in the else branch of performFiltering are stored in
                // the same listFiltered field that SEARCH_TYPE_SELECTION uses for tunes.
                adapter.listFiltered = results?.values as ArrayList<StatusesBO>
                adapter.notifyDataSetChanged()
            }

        }
    }


}
