/*
 * Status template with an id, a name and a mutable selection flag.
 */
package ps.ooredoo.danden.models

data class StatusTemplatesBO constructor(
    var id: Int = 0,

    var templateName: String = "",

    var isSelected: Boolean = false

)
