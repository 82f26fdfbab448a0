/*
 * Holds optional artist, album and tone lists plus a promo, all null until assigned.
 */
package ps.ooredoo.danden.models

data class CombinedAll(
    var artistList: ArrayList<ArtistListBO?>? = null,
    var albumList: ArrayList<AlbumDetailsBO?>? = null,
    var toneList: ArrayList<ToneBO?>? = null,
    var promo: PromoBO? = null
)
