/*
 * Holds a day name, a number and a selection flag, parcelled as a string, an int and an int in
 * that fixed order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class DaysBO(
    var day: String = "",
    var values: Int = 0,
    var isSelected: Boolean =false,
): Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeInt(values)
        // A boolean is written as an int here, so true becomes 1, and the constructor treats any
        // nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<DaysBO> {
        override fun createFromParcel(parcel: Parcel): DaysBO {
            return DaysBO(parcel)
        }

        override fun newArray(size: Int): Array<DaysBO?> {
            return arrayOfNulls(size)
        }
    }

}
