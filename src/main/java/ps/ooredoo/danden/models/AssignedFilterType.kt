/*
 * Lists the categories by which assigned entries can be filtered.
 */
package ps.ooredoo.danden.models

enum class AssignedFilterType {
    ALL,
    TONE,
    CONTACT,
    GROUP
}
