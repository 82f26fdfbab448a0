/*
 * Parcelable tone record carrying its id, whether its playlist is active, and subscriber playlist
 * and tone ids, all defaulting to empty or false.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RbtBO(var id:String="",var playlistActive:Boolean=false, var subscriberPlaylistId:String="",var subscriberToneId:String="")
    :Parcelable
