/*
 * Key-label day pair; serializers skip the transient isSelected field.
 */
package ps.ooredoo.danden.models

data class DayBO(
    var key: Int? = null,
    var value: String? = null,
    @Transient
    var isSelected: Boolean =false,
)
