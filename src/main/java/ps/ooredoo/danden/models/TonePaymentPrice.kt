/*
 * Carries one tone price option, with its nested payment term, between Android components as a
 * Parcelable; the parcel constructor reads fields in exactly the order writeToParcel writes them.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class TonePaymentPrice(
    var tonePaymentTermId: String? = "",
    var paymentTermCode: String = "",
    var tonePrice: String = "",
    var paymentTerm: PaymentTermsBO,
    var isDefault: Boolean = false,
    var discountedPrice: Float = 0f,
) : Parcelable {
    /**
     * The nested payment term is written inline with no presence flag, so it is always read here
     * and paymentTerm must not be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        PaymentTermsBO.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tonePaymentTermId)
        parcel.writeString(paymentTermCode)
        parcel.writeString(tonePrice)
        paymentTerm.writeToParcel(parcel, flags)
        // Booleans travel as ints: true is written as 1, and any non-zero int reads back as true.
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeFloat(discountedPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TonePaymentPrice> {
        override fun createFromParcel(parcel: Parcel): TonePaymentPrice {
            return TonePaymentPrice(parcel)
        }

        override fun newArray(size: Int): Array<TonePaymentPrice?> {
            return arrayOfNulls(size)
        }
    }
}
