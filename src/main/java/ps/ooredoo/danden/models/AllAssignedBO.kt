/*
 * Groups assigned tunes, contacts and groups, each defaulting to an empty list rather than null.
 */
package ps.ooredoo.danden.models

data class AllAssignedBO(
    val tunes : List<AssignedToneBO> = emptyList<AssignedToneBO>(),
    val contacts: List<AssignedContactBO> = emptyList(),
    val groups : List<Group> = emptyList()
)
