/*
 * Carries one album's summary (ids, image, name, artists, wish-list and purchase flags) and
 * flattens it into an Android Parcel; the Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class AlbumListBO(var albumId: String = "",
                       var albumImage: String = "",
                       var albumName: String = "",
                       var wishListId: String? = null,
                       var artistList: ArrayList<ArtistListBO> = ArrayList(),
                       var isWishListed: Boolean = false,
                       var isPurchased: Boolean = false): Parcelable {
    /**
     * Reads the fields back in writeToParcel's order; the three !! reads throw if a null string
     * comes back, while wishListId may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        arrayListOf<ArtistListBO>().let {
                // The artist count, written before the artists, tells how many ArtistListBO
                // records follow; a count of 0 yields an empty list.
                val size = parcel.readInt()
                for (s in 0 until size) {
                    it.add(ArtistListBO.CREATOR.createFromParcel(parcel))
                }
                it
            },
        parcel.readInt() != 0,
        parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(albumId)
        parcel.writeString(albumImage)
        parcel.writeString(albumName)
        parcel.writeString(wishListId)
        parcel.writeInt(artistList.size)
        artistList.forEach { it.writeToParcel(parcel, flags) }
        // Booleans travel as ints: true becomes 1 and false 0, and any non-zero value reads back
        // as true.
        parcel.writeInt(if (isWishListed) 1 else 0)
        parcel.writeInt(if (isPurchased) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlbumListBO> {
        override fun createFromParcel(parcel: Parcel): AlbumListBO {
            return AlbumListBO(parcel)
        }

        override fun newArray(size: Int): Array<AlbumListBO?> {
            return arrayOfNulls(size)
        }
    }
}
