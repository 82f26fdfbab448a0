package listeners

import ps.ooredoo.danden.models.AllAssignedCombinedBO

/**
 * A group screen hears that a group was assigned (created by DialogueCreateGroup) or removed.
 */
interface GroupActionListener {
    fun onGroupRemoved(assignedCombinedBO: AllAssignedCombinedBO)

    fun onGroupAssigned(assignedCombinedBO: AllAssignedCombinedBO)
}
