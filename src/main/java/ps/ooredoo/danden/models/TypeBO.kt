/*
 * Parcelable id and name pair; writeToParcel stores id and then name, and the parcel constructor
 * reads them back in that order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class TypeBO(
        var id: String = "",
        var name: String = "",
) : Parcelable {
    /**
     * Both reads use !!, so a null string at either slot throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypeBO> {
        override fun createFromParcel(parcel: Parcel): TypeBO {
            return TypeBO(parcel)
        }

        override fun newArray(size: Int): Array<TypeBO?> {
            return arrayOfNulls(size)
        }
    }


}
