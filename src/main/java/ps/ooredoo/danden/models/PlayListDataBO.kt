/*
 * Holds a playlist's id, rbtType, sequential flag, name and list of ToneBO, and round-trips them
 * through an Android Parcel. writeToParcel emits fields in declaration order. Creator reads them
 * in the same order into locals before building the object. Unlike PendingSubBO, the tune list is
 * non-null, so no presence marker comes before its size.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

/**
 * Entity class for any "playlist" object required by app modules.
 */
data class PlayListDataBO(var playListId: String = "",
                          var rbtType: Int = 0,
                          var isSequential: Boolean = false,
                          var playlistName: String = "",
                          var tunes: ArrayList<ToneBO> = ArrayList()) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playListId)
        parcel.writeInt(rbtType)
        parcel.writeInt(if (isSequential) 1 else 0)
        parcel.writeString(playlistName)
        // Size first, then the tones back to back without per-item null markers
        val tunes = this.tunes
        parcel.writeInt(tunes.size)
        for (tone in tunes) {
            tone.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PlayListDataBO> {
        override fun createFromParcel(parcel: Parcel): PlayListDataBO {
            val playListId = parcel.readString()
            val rbtType = parcel.readInt()
            val isSequential = parcel.readInt() != 0
            val playlistName = parcel.readString()
            // This size sets both the list capacity and the loop count; for example, a size of 3
            // reads exactly three ToneBO records and leaves the parcel just past the last one.
            val size = parcel.readInt()
            val tunes = ArrayList<ToneBO>(size)
            repeat(size) {
                tunes.add(ToneBO.CREATOR.createFromParcel(parcel))
            }
            // Either !! throws if its string was null in the parcel.
            return PlayListDataBO(playListId!!, rbtType, isSequential, playlistName!!, tunes)
        }

        override fun newArray(size: Int): Array<PlayListDataBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayListDataBO> = Creator()
    }

}
