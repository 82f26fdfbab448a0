/*
 * Holds an artist's identity, image, names, download count and sub-category value.
 */
package ps.ooredoo.danden.models

data class Artist(
    val artistId: Int,
    val artistImage: String,
    val artistName: String,
    val artistNameArabic: String,
    val numberOfDownloads: Int,
    val subCategoryId: Any
)
