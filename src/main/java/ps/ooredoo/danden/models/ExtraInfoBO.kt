/*
 * Mutable, parcelable version of the validity holder: writeToParcel writes the single string, and
 * the Parcel constructor reads that same string back.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class ExtraInfoBO(
    var validTill: String = "",
) : Parcelable {
    /**
     * If the parcel yields a null string, the non-null assertion throws instead of building an
     * object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(validTill)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraInfoBO> {
        override fun createFromParcel(parcel: Parcel): ExtraInfoBO {
            return ExtraInfoBO(parcel)
        }

        override fun newArray(size: Int): Array<ExtraInfoBO?> {
            return arrayOfNulls(size)
        }
    }

}
