/*
 * Pairs a promo id with its PromoTypeBO and parcels both by hand. The promo type is written inline
 * after the id and read back through the creator that parcelableCreator returns for PromoTypeBO,
 * so both sides must agree on its layout.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PromoBO (var id: Int, var promoType: PromoTypeBO) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        promoType.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoBO> = object : Parcelable.Creator<PromoBO> {
            override fun createFromParcel(parcel: Parcel): PromoBO {
                return PromoBO(parcel.readInt(), parcelableCreator<PromoTypeBO>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<PromoBO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
