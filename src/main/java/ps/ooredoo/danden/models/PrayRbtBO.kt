/*
 * Holds one priced tone entry, an integer id and three strings, and makes it parcelable by hand.
 * The id goes in first as an int, then the three strings, and CREATOR reads them back by position
 * in that order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class PrayRbtBO (var id: Int = 0,
                      var prayrbttitle : String = "",
                      var prayrbtprice : String = "",
                      var validitytiming : String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(prayrbttitle)
        parcel.writeString(prayrbtprice)
        parcel.writeString(validitytiming)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrayRbtBO> = object : Parcelable.Creator<PrayRbtBO> {
            override fun createFromParcel(parcel: Parcel): PrayRbtBO {
                // These non-null assertions hold because every field is non-null, so writeToParcel
                // never writes a null string.
                return PrayRbtBO(parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PrayRbtBO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
