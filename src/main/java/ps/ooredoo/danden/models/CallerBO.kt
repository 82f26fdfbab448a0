/*
 * Holds a caller's id and msisdn as mutable strings and makes them Parcelable, writing both in
 * order and reading them back in the same order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

public data class CallerBO(var id:String = "", var msisdn: String = ""):Parcelable {
    /**
     * Both reads assert non-null, which matches the two non-null strings that writeToParcel
     * writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(msisdn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR:Parcelable.Creator<CallerBO>{
        override fun createFromParcel(parcel: Parcel): CallerBO {
            return CallerBO(parcel)
        }

        override fun newArray(size: Int): Array<CallerBO?> {
            return arrayOfNulls(size)
        }

    }
}
