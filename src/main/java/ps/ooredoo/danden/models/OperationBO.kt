/*
 * Makes OperationBO parcelable by hand: writeToParcel writes id as a single int, and Creator reads
 * that int back in the same order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The operation of a pending service (19 = the pray tone subscription).
 */
data class OperationBO(
    var id: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
    }

    class Creator : Parcelable.Creator<OperationBO> {
        override fun createFromParcel(parcel: Parcel): OperationBO = OperationBO(parcel.readInt())

        override fun newArray(size: Int): Array<OperationBO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationBO> = Creator()
    }
}
