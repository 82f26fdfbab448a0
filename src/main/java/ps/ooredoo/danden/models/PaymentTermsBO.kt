/*
 * Mutable payment-term record that chooses its display text by the current language and can be
 * passed through an Android Parcel. The two derived getters return the first text field when
 * LocaleHelper reports "en" and the second one for any other language. writeToParcel and the
 * nested Creator must keep the same field order, because a Parcel is read back by position.
 */
package ps.ooredoo.danden.models

import locale.LocaleHelper
import android.os.Parcel
import android.os.Parcelable

data class PaymentTermsBO(
    var paymentTermCode: Int = 0,
    var paymentTermDesc: String = "",
    var paymentTermDescAr: String = "",
    var validDate: String = "",
    var validity: String = "",
    var validityAr: String = "",
    var bundleId: String = "",
    var numberDays: Int = 0,
    var isSelected: Boolean = false,
    var discountedPrice: Float = 0f
) : Parcelable {

    /**
     * Computed on every read, so it follows a language change without rebuilding the object.
     */
    val paymentTermDescription: String
        get() = if (LocaleHelper.getLanguage() == "en") {
            paymentTermDesc
        } else {
            paymentTermDescAr
        }

    val validityLocal: String
        get() = if (LocaleHelper.getLanguage() == "en") {
            validity
        } else {
            validityAr
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paymentTermCode)
        parcel.writeString(paymentTermDesc)
        parcel.writeString(paymentTermDescAr)
        parcel.writeString(validDate)
        parcel.writeString(validity)
        parcel.writeString(validityAr)
        parcel.writeString(bundleId)
        parcel.writeInt(numberDays)
        // The boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeFloat(discountedPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentTermsBO> {
        override fun createFromParcel(parcel: Parcel): PaymentTermsBO {
            // Reads fields in exactly the write order; each !! throws if a string read back is
            // null.
            return PaymentTermsBO(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<PaymentTermsBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentTermsBO> = Creator()
    }
}
