/*
 * Holds one wishlist tone entry and converts it to and from an Android Parcel. writeToParcel
 * writes the nested tone first, then the remaining fields in declaration order, then an optional
 * promo. createFromParcel must read the values back in exactly that order, or every later field is
 * misread.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class WishlistTonesRes(
    val tone: ToneBO = ToneBO(),
    val wishListId: Int = 0,
    val cmsToneCode: String = "",
    val artistName: String = "",
    val albumId: String = "",
    val subscriberToneId: Int = 0,
    val playlistToneId: String = "",
    var isWishListed: Boolean = false,
    var promo: PromoBO?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        tone.writeToParcel(parcel,flags)
        parcel.writeInt(wishListId)
        parcel.writeString(cmsToneCode)
        parcel.writeString(artistName)
        parcel.writeString(albumId)
        parcel.writeInt(subscriberToneId)
        parcel.writeString(playlistToneId)
        // A Boolean travels as an int: 1 for true, 0 for false. The reader treats any non-zero
        // value as true.
        parcel.writeInt(if (isWishListed) 1 else 0)
        // A 0 or 1 marker comes before the promo, so the reader knows whether a PromoBO body
        // follows.
        if(promo==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            promo!!.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WishlistTonesRes> {
        override fun createFromParcel(parcel: Parcel): WishlistTonesRes {
            return WishlistTonesRes(
                ToneBO.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else PromoBO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WishlistTonesRes?> {
            return arrayOfNulls(size)
        }
    }

}
