/*
 * Carries a contact's number, name and selection flag through a parcel. It writes the two strings,
 * then the flag as 1 or 0, and createFromParcel reads them back in that same argument order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class ContactBO(
    var msisdn: String = "",
    var name: String = "",
    @Transient var isSelected: Boolean = false,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int =0

    companion object CREATOR : Parcelable.Creator<ContactBO> {
        override fun createFromParcel(source: Parcel): ContactBO {
            // The !! operators throw if either string is read back as null.
            return ContactBO(source.readString()!!, source.readString()!!, source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ContactBO?> {
            return arrayOfNulls(size)
        }
    }
}
