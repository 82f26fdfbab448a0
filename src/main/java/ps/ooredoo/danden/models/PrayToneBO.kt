/*
 * Bundles a subscription flag, a time zone name and city, and a nested PendingSubBO, and parcels
 * them by hand. The nested object is written inline after the two strings, so PendingSubBO.CREATOR
 * must read exactly what its writeToParcel wrote.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class PrayToneBO (
        var isSubscribed: Boolean = false,
        var timeZoneName: String = " ",
        var timeZoneCity: String = "",
        var pendingSub: PendingSubBO
        ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and on read any non-zero int becomes true.
        dest.writeInt(if (isSubscribed) 1 else 0)
        dest.writeString(timeZoneName)
        dest.writeString(timeZoneCity)
        pendingSub.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrayToneBO> = object : Parcelable.Creator<PrayToneBO> {
            override fun createFromParcel(parcel: Parcel): PrayToneBO {
                return PrayToneBO(
                        isSubscribed = parcel.readInt() != 0,
                        timeZoneName = parcel.readString()!!,
                        timeZoneCity = parcel.readString()!!,
                        pendingSub = PendingSubBO.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<PrayToneBO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
