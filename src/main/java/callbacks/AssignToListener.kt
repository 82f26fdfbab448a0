package callbacks

import ps.ooredoo.danden.models.AllAssignedCombinedBO

/**
 * The four options of DialogueAssignTo for one assignment: add/remove group contacts, unassign,
 * edit the schedule, change the tune. The group-only options (the first and the last) are hidden
 * for a contact, so screens of contacts need not answer them.
 */
interface AssignToListener {
    fun onViewGroupContacts(assignedCombinedBO: AllAssignedCombinedBO) {}

    fun onUnassign(assignedCombinedBO: AllAssignedCombinedBO)

    fun onEditSchedule(assignedCombinedBO: AllAssignedCombinedBO) {}

    fun onChangeTune(assignedCombinedBO: AllAssignedCombinedBO) {}
}
