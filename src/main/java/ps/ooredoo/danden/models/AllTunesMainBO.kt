/*
 * Bundles the user's tune lists, personal videos, albums and default ring-back tone into one
 * Parcelable. Each list is written as an element count followed by each element's parcel data, and
 * the constructor reads them back in the same order through the element classes' creators. The
 * personal-videos list is nullable and has no default, so it gets an extra presence flag. A null
 * list writes 0, while an empty list writes 1 then 0, which keeps the two cases distinct.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class AllTunesMainBO (
    var myTunes: ArrayList<AllTunesListBO> = ArrayList(),
    var myPersonalVideos: ArrayList<AllTunesListBO>?,
    var myAlbums: ArrayList<AlbumWithExtraInfoBO> = ArrayList(),
    var defaultRBTTone:ToneBO?=null,
    var rbtType:Int=0
    ):Parcelable {
    // Fields are read in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { count ->
            ArrayList<AllTunesListBO>(count).apply {
                // Pre-sizes the list with the count just read, then consumes exactly that many
                // AllTunesListBO records from the parcel.
                repeat(count) { add(AllTunesListBO.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
            ArrayList<AllTunesListBO>(count).apply {
                repeat(count) { add(AllTunesListBO.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt().let { count ->
            ArrayList<AlbumWithExtraInfoBO>(count).apply {
                // Albums are rebuilt through the creator looked up by parcelableCreator, while
                // writeToParcel writes each album with its own writeToParcel.
                repeat(count) { add(parcelableCreator<AlbumWithExtraInfoBO>().createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else ToneBO.CREATOR.createFromParcel(parcel),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(myTunes.size)
        myTunes.forEach {
            it.writeToParcel(parcel, flags)
        }

        if (myPersonalVideos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(myPersonalVideos!!.size)
            myPersonalVideos!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(myAlbums.size)
        myAlbums.forEach {
            it.writeToParcel(parcel, flags)
        }

        if (defaultRBTTone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultRBTTone!!.writeToParcel(parcel, flags)
        }
        // rbtType is written last with no presence flag because it is a non-null Int.
        parcel.writeInt(rbtType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllTunesMainBO> {
        override fun createFromParcel(parcel: Parcel): AllTunesMainBO {
            return AllTunesMainBO(parcel)
        }

        override fun newArray(size: Int): Array<AllTunesMainBO?> {
            return arrayOfNulls(size)
        }
    }
}
