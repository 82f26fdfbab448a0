/*
 * Holds one terms entry with a title and its Arabic and English texts.
 */
package ps.ooredoo.danden.models

data class TermsAndConditionBO(
    val id: Int,
    val title: String,
    val termAr: String,
    val termEn: String
)
