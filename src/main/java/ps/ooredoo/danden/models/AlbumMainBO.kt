/*
 * Pairs an album's details with its list of tones and parcels them as one unit: the album record
 * is written first, then a tone count, then each tone, and the Parcel constructor reads them back
 * in that same sequence.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class AlbumMainBO(var album: AlbumDetailsMainBO = AlbumDetailsMainBO(),
                       var ringtones: ArrayList<ToneBO> = ArrayList()): Parcelable {
    constructor(parcel: Parcel) : this(
        AlbumDetailsMainBO.CREATOR.createFromParcel(parcel),
        arrayListOf<ToneBO>().let {
                // The count written by writeToParcel fixes how many ToneBO records are read; 0
                // gives an empty list.
                val size = parcel.readInt()
                for (s in 0 until size) {
                    it.add(ToneBO.CREATOR.createFromParcel(parcel))
                }
                it
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        album.writeToParcel(parcel, flags)
        parcel.writeInt(ringtones.size)
        ringtones.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlbumMainBO> {
        override fun createFromParcel(parcel: Parcel): AlbumMainBO {
            return AlbumMainBO(parcel)
        }

        override fun newArray(size: Int): Array<AlbumMainBO?> {
            return arrayOfNulls(size)
        }
    }
}
