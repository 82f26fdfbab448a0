/*
 * Holds a city and its timezone string under an id, and passes them through an Android Parcel.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class TimeZonePrayRBTBO(
    var id: Int = 0,
    var city: String = "",
    var timezone: String = ""
): Parcelable {
    /**
     * Reads id, city and timezone in the same order writeToParcel writes them. The strings come
     * back non-null because both properties are non-null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(city)
        parcel.writeString(timezone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeZonePrayRBTBO> {
        override fun createFromParcel(parcel: Parcel): TimeZonePrayRBTBO {
            return TimeZonePrayRBTBO(parcel)
        }

        override fun newArray(size: Int): Array<TimeZonePrayRBTBO?> {
            return arrayOfNulls(size)
        }
    }


}
