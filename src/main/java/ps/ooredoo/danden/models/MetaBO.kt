/*
 * Carries a validity string and an integer type code, and parcels them as a string followed by an
 * int.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class MetaBO(val validTill : String = "", val rbtType : Int = 0): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(validTill)
        dest.writeInt(rbtType)
    }
    override fun describeContents(): Int {
        return 0
    }
    class Creator : Parcelable.Creator<MetaBO> {
        override fun createFromParcel(parcel: Parcel): MetaBO {
            // Kotlin evaluates the arguments left to right, so the string is read before the int,
            // matching writeToParcel.
            return MetaBO(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<MetaBO?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaBO> = Creator()
    }
}
