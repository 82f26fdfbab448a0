/*
 * Pairs album details with their extra info as one Parcelable value.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlbumWithExtraInfoBO
(
    var album: AlbumDetailsBO,
    var extraInfo: ExtraInfoBO,
) : Parcelable
