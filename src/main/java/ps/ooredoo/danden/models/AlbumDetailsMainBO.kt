/*
 * Wraps album details together with wish list and purchase state, and flattens them into a Parcel.
 * The album writes its own fields first, then a presence-flagged wish list id and two boolean
 * ints. createFromParcel reads them back in exactly that sequence.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

public data class AlbumDetailsMainBO(
    var album: AlbumDetailsBO = AlbumDetailsBO(),
    var wishListId: Int? = null,
    var isWishListed: Boolean = false,
    var isPurchased: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        album.writeToParcel(parcel, flags)
        // A leading 0 marks a missing wish list id; otherwise 1 is followed by the id
        val id = wishListId
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeInt(if (isWishListed) 1 else 0)
        parcel.writeInt(if (isPurchased) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlbumDetailsMainBO> {
        override fun createFromParcel(parcel: Parcel): AlbumDetailsMainBO {
            // Arguments are evaluated left to right, so the album is consumed first. A flag of 1
            // followed by 7 gives wishListId 7, while a flag of 0 reads no id at all.
            return AlbumDetailsMainBO(
                AlbumDetailsBO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AlbumDetailsMainBO?> {
            return arrayOfNulls(size)
        }
    }
}
