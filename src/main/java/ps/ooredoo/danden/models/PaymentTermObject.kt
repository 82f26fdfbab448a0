/*
 * Mutable row of string fields plus selected and default flags, all editable in place.
 */
package ps.ooredoo.danden.models

data class PaymentTermObject(
    var termId: String,
    var itemId: String,
    var termName: String,
    var termPrice: String,
    var isSelected: Boolean,
    var isDefault: Boolean
)
