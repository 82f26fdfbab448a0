/*
 * Holds a single validity string as a plain, read-only data class.
 */
package ps.ooredoo.danden.models

data class ExtraInfo(
    val validTill: String,
)
