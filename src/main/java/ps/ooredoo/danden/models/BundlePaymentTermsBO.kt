/*
 * Holds one payment option for a bundle, with mutable fields and a nested PaymentTermsBO, and
 * flattens both into an Android Parcel. writeToParcel writes five scalar fields and then the
 * nested object. The Parcel constructor reads them back in that order and hands the remaining data
 * to PaymentTermsBO.CREATOR.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

public data class BundlePaymentTermsBO(var id:String = "", var bundlePrice: String = "",
                                       var bundleId: String = "", var isSelected: Boolean = false,
                                       var iconUrl: String = "", var paymentTerm: PaymentTermsBO = PaymentTermsBO()): Parcelable {
    /**
     * The non-null assertions rely on writeToParcel having written only the non-null String
     * fields. A parcel with a null string in any of these positions would throw here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        PaymentTermsBO.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(bundlePrice)
        parcel.writeString(bundleId)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(iconUrl)
        paymentTerm.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<BundlePaymentTermsBO> {
        override fun createFromParcel(parcel: Parcel): BundlePaymentTermsBO {
            return BundlePaymentTermsBO(parcel)
        }

        override fun newArray(size: Int): Array<BundlePaymentTermsBO?> {
            return arrayOfNulls(size)
        }
    }
}
