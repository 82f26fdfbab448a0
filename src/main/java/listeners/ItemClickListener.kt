package listeners

import ps.ooredoo.danden.models.AllAssignedCombinedBO

/**
 * A row of the assigned list (AssignedListAdapter) asks for the options of its assignment.
 */
interface ItemClickListener {
    fun onAssignTo(item: AllAssignedCombinedBO)
}
