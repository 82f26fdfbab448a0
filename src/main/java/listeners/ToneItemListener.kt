package listeners

import ps.ooredoo.danden.models.ToneBO

/**
 * A screen listing tones one under the other (an album's or an artist's, through
 * AlbumPlaylistAdapter): a tap on a row, and a tap on its more-options icon.
 */
interface ToneItemListener {
    fun onToneSelected(toneBO: ToneBO)

    fun onToneOptionsClick(toneBO: ToneBO)
}
