/*
 * Records one subscriber's purchase state for an album as a Parcelable. Three ids and three flags
 * go out as six ints in declaration order and come back through createFromParcel in that same
 * order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class AlbumInfoBO(
    var subscriberId: Int = 0,
    var albumId: Int = 0,
    var subscriberSubscriptionId: Int = 0,
    var isPurchased: Boolean = false,
    var autoRenew: Boolean = false,
    var isInBundle: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subscriberId)
        parcel.writeInt(albumId)
        parcel.writeInt(subscriberSubscriptionId)
        // Booleans are stored as the ints 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if (isPurchased) 1 else 0)
        parcel.writeInt(if (autoRenew) 1 else 0)
        parcel.writeInt(if (isInBundle) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlbumInfoBO> {
        override fun createFromParcel(parcel: Parcel): AlbumInfoBO {
            // Arguments are positional, so reordering a write or a read shifts every field after
            // it.
            return AlbumInfoBO(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AlbumInfoBO?> {
            return arrayOfNulls(size)
        }
    }
}
