/*
 * Holds a bundle subscription summary as an immutable data class and flattens it into an Android
 * Parcel. A Parcel stores no field names, so writeToParcel and the Parcel constructor must handle
 * the six fields in the same order. The framework rebuilds instances through CREATOR, which calls
 * that constructor.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

public data class BundleInfoBO(val bundleId:Int? = 0, val validTill: String? = "",
                               val isSubscribed:Boolean = false, val planName:String? = "",
                               val freeTunesLeft:Int? = 0, val isAutoRenewal:Boolean = false): Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each if reads the presence flag first and
     * reads the value only when the flag is nonzero. A bundleId written as null therefore comes
     * back as null rather than the default 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        val bundleId = this.bundleId
        if (bundleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bundleId)
        }
        parcel.writeString(validTill)
        // Booleans are written as 1 or 0, and the constructor rebuilds them with readInt() != 0.
        parcel.writeInt(if (isSubscribed) 1 else 0)
        parcel.writeString(planName)
        val freeTunesLeft = this.freeTunesLeft
        if (freeTunesLeft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freeTunesLeft)
        }
        parcel.writeInt(if (isAutoRenewal) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<BundleInfoBO> {
        override fun createFromParcel(parcel: Parcel): BundleInfoBO {
            return BundleInfoBO(parcel)
        }

        override fun newArray(size: Int): Array<BundleInfoBO?> {
            return arrayOfNulls(size)
        }
    }
}
