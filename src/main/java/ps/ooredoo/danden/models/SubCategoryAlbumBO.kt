/*
 * Holds a list of album details with count and total, both defaulting to zero.
 */
package ps.ooredoo.danden.models

import java.util.ArrayList

data class SubCategoryAlbumBO(
    var count: Int = 0,
    var total: Int = 0,
    var categoryAlbums: ArrayList<AlbumDetailsBO>
)
