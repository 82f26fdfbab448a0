/*
 * Parcelable home screen payload: a featured album plus tone and promotion lists, each defaulting
 * to an empty instance.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeScreenBO(
    var featuredAlbum: AlbumDetailsBO? = AlbumDetailsBO(),
    var toneLists: ArrayList<ToneListsBO> = ArrayList(),
    var promotionList: ArrayList<PromotionListBO> = ArrayList()
) : Parcelable
