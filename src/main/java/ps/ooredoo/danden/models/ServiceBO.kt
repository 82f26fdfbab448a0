/*
 * Carries a service id and name as a Parcelable. The id is written before the name, and the
 * Creator published as CREATOR reads them back in that same order.
 */
package ps.ooredoo.danden.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ServiceBO constructor(
    var serviceId: Int = 0,

    val serviceName: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(serviceId)
        writeString(serviceName)
    }

    class Creator : Parcelable.Creator<ServiceBO> {
        /**
         * Reads in the order writeToParcel wrote; a null name in the parcel throws through !!.
         */
        override fun createFromParcel(parcel: Parcel): ServiceBO = ServiceBO(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ServiceBO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceBO> = Creator()
    }
}
