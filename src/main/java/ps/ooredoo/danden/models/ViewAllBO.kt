/*
 * Holds a count, a total and tune and album lists, which are mutable and null by default.
 */
package ps.ooredoo.danden.models

data class ViewAllBO(
    val count: Int = 0,
    val total: Int = 0,
    var tunes: ArrayList<ToneBO>? = null,
    var albums: ArrayList<AlbumDetailsBO>? = null
)
