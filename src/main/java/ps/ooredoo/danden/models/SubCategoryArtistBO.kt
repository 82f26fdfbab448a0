/*
 * Holds a list of artists with count and total, both defaulting to zero.
 */
package ps.ooredoo.danden.models

import java.util.ArrayList

data class SubCategoryArtistBO(
    var count: Int = 0,
    var total: Int = 0,
    var categoryArtists: ArrayList<ArtistListBO>
)
