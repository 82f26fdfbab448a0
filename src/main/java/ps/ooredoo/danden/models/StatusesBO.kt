/*
 * Carries a status id and its text as a Parcelable. The int is written before the string, and the
 * Creator exposed as CREATOR must read them back in that exact order.
 */
package ps.ooredoo.danden.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class StatusesBO constructor(
    var id: Int = 0,

    var status: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(status)
    }

    class Creator : Parcelable.Creator<StatusesBO> {
        /**
         * The order must match writeToParcel; a null status string throws through !!.
         */
        override fun createFromParcel(parcel: Parcel): StatusesBO = StatusesBO(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<StatusesBO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusesBO> = Creator()
    }
}
