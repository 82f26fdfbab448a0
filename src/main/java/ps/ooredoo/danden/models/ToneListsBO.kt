/*
 * Groups a titled, typed list of tones with an optional list of album details and passes the group
 * through a Parcel. writeToParcel writes the title, hands the type and each list element to their
 * own writers, and writes each list's size before its elements. The album list also gets a 1 or 0
 * marker, so null can be told apart from empty. The Parcel constructor reads everything back in
 * the same order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ToneListsBO(
    var title:String= "",
    var type:TypeBO= TypeBO(),
    var toneLists : ArrayList<ToneBO> = ArrayList(),
    var albumLists : ArrayList<AlbumDetailsBO>? = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        TypeBO.CREATOR.createFromParcel(parcel),

        parcel.readInt().run{
            val list= ArrayList<ToneBO>(this)
            repeat(this){
                list.add(ToneBO.CREATOR.createFromParcel(parcel))
            }
            list
        },

        if (parcel.readInt()==0) null else parcel.readInt().run {
            val list= ArrayList<AlbumDetailsBO>(this)
            repeat(this){
                list.add(AlbumDetailsBO.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(title)
            type.writeToParcel(parcel, flags)

            writeInt(toneLists.size)
            toneLists.forEach {
                it.writeToParcel(parcel, flags)
            }

            // The marker lets the reader skip the count when albumLists is null.
            if (albumLists== null){
                writeInt(0)
            }
            else{
                writeInt(1)
                writeInt(albumLists!!.size)
                albumLists!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ToneListsBO> {
        override fun createFromParcel(p: Parcel): ToneListsBO {
            return ToneListsBO(p)
        }

        override fun newArray(size: Int): Array<ToneListsBO?> {
            return arrayOfNulls(size)
        }
    }

}
