/*
 * Describes one purchasable price bundle and parcels it by hand. The bundle has a price, a bundle
 * name, a day count, a term id, selection and default flags, and a discounted price. Four strings
 * are written first, then the two flags as ints, then the float, and CREATOR reads them back in
 * the same order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class PriceBundleBO (var price: String = "", var bundle: String = "",
                          var numberOfDays: String = "", var termId: String = "",
                          var isSelected: Boolean = false, var isDefault: Boolean = false,
                          var discountedPrice: Float = 0.0f
                          ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(price)
        dest.writeString(bundle)
        dest.writeString(numberOfDays)
        dest.writeString(termId)
        // Each flag is stored as 1 or 0, and on read any non-zero int counts as true.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeFloat(discountedPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceBundleBO> = object : Parcelable.Creator<PriceBundleBO> {
            override fun createFromParcel(parcel: Parcel): PriceBundleBO {
                // These first four arguments are positional and match the write order: price,
                // bundle, numberOfDays, termId.
                return PriceBundleBO(parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        isSelected = parcel.readInt() != 0,
                        isDefault = parcel.readInt() != 0,
                        discountedPrice = parcel.readFloat()
                        )
            }

            override fun newArray(size: Int): Array<PriceBundleBO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
