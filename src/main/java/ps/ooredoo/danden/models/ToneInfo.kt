/*
 * Holds two immutable flags, isDefault and isReverse, compared by value.
 */
package ps.ooredoo.danden.models

data class ToneInfo(
    val isDefault: Boolean,
    val isReverse: Boolean
)
