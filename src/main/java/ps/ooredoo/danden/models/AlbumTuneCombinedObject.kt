/*
 * Bundles a tone, a tune list, an album or artists into one selectable item.
 */
package ps.ooredoo.danden.models

/**
 * Every property has a default, and type starts as ALBUM.
 */
data class AlbumTuneCombinedObject(
    var tone: ToneBO? = null,
    var myTunes: AllTunesListBO? = null,
    var wishListId: Int = 0,
    var album: AlbumDetailsBO? = null,
    var artistListBO: List<ArtistListBO>? = null,
    var type: Enum<DefaultType> = DefaultType.ALBUM,
    @Transient var isSelected: Boolean = false
)
