package callbacks

import ps.ooredoo.danden.models.AlbumDetailsBO
import ps.ooredoo.danden.models.ToneBO

/**
 * Told that the options (more) icon of a list row was tapped: the row's tone or album (the other
 * one null) and the row position.
 */
fun interface OptionsCallback {
    fun accept(tone: ToneBO?, album: AlbumDetailsBO?, position: Int)
}
