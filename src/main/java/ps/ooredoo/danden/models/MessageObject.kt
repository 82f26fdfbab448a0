/*
 * A Parcelable wrapper around a single message string, written and read as that one string.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class MessageObject(var message: String = "") : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MessageObject> {
        override fun createFromParcel(parcel: Parcel): MessageObject {
            // A null string read here throws, because of !!.
            return MessageObject(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MessageObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageObject> = Creator()
    }
}
