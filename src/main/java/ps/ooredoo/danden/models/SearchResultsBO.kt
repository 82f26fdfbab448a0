/*
 * Parcelable search hit with nullable tone, album and promo, where only promo lacks a default.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchResultsBO constructor(
    var tone: ToneBO? = ToneBO(),
    var album: AlbumDetailsBO? = AlbumDetailsBO(),
    var promo: PromoBO?
) : Parcelable
