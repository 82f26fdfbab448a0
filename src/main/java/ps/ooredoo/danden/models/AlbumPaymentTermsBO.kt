/*
 * Describes one payment option for an album, with its price, a nested PaymentTermsBO, a default
 * flag and a discounted price, and serialises it to a Parcel in a fixed field order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

/**
 * paymentTerms has no default value, so every caller must supply one even though all the other
 * fields can be omitted.
 */
data class AlbumPaymentTermsBO(var albumPaymentTermId: String = "",
                               var albumId: String = "",
                               var paymentTermCode: String = "",
                               var albumPrice: String = "",
                               var paymentTerms: PaymentTermsBO,
                               var isDefault: Boolean = false,
                               var discountedPrice: Float = 0f): Parcelable {
    /**
     * Reads the four strings with !!, so a null there throws; the nested terms are decoded from
     * the same parcel before the flag and the float are read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        PaymentTermsBO.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readFloat())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(albumPaymentTermId)
        parcel.writeString(albumId)
        parcel.writeString(paymentTermCode)
        parcel.writeString(albumPrice)
        paymentTerms.writeToParcel(parcel, flags)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeFloat(discountedPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlbumPaymentTermsBO> {
        override fun createFromParcel(parcel: Parcel): AlbumPaymentTermsBO {
            return AlbumPaymentTermsBO(parcel)
        }

        override fun newArray(size: Int): Array<AlbumPaymentTermsBO?> {
            return arrayOfNulls(size)
        }
    }
}
