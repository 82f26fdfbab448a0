/*
 * Pairs an id, cmsBundleCode and cmsBundleId with a nested DataBundleBO and makes them Parcelable.
 * The three strings are written first and the nested object last. The Parcel constructor keeps
 * that order so that DataBundleBO.CREATOR starts reading exactly where the strings end.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

public data class BundlesBO(var id:String = "", var cmsBundleCode: String = "", var cmsBundleId: String = "",
                            var bundles: DataBundleBO = DataBundleBO()):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        DataBundleBO.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cmsBundleCode)
        parcel.writeString(cmsBundleId)
        // The nested object is written in place with the same flags, so it takes no separate
        // presence marker.
        bundles.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<BundlesBO> {
        override fun createFromParcel(parcel: Parcel): BundlesBO {
            return BundlesBO(parcel)
        }

        override fun newArray(size: Int): Array<BundlesBO?> {
            return arrayOfNulls(size)
        }
    }

}
