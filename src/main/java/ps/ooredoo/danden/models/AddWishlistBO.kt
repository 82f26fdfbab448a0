/*
 * Carries a tone id and a wish list id as a Parcelable. Both nullable strings are written in field
 * order and read back in that same order to rebuild the object.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

public data class AddWishlistBO(
    var toneId: String? = "", var wishlistId: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toneId)
        parcel.writeString(wishlistId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddWishlistBO> {
        override fun createFromParcel(parcel: Parcel): AddWishlistBO {
            // Reads must follow the write order, toneId first, or the two values swap.
            return AddWishlistBO(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AddWishlistBO?> {
            return arrayOfNulls(size)
        }
    }
}
