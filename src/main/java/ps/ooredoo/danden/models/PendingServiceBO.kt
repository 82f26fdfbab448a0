/*
 * Pairs an optional service with an optional operation so the pair can cross an Android Parcel.
 * Each part is written as a flag, 1 if present or 0 if null, followed by its own data only when
 * present. The Creator reads each flag and rebuilds that part only when the flag is nonzero;
 * otherwise the part stays null.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class PendingServiceBO(
    var service: ServiceBO? = ServiceBO(),
    var operation: OperationBO? = OperationBO()
) : Parcelable {

    /**
     * Service must come before operation, because the reader expects this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        service?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        operation?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PendingServiceBO> {
        override fun createFromParcel(parcel: Parcel): PendingServiceBO {
            return PendingServiceBO(
                parcel.readInt().takeIf { it != 0 }?.let { ServiceBO.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { OperationBO.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<PendingServiceBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingServiceBO> = Creator()
    }
}
