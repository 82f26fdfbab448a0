/*
 * Carries a pending-subscription flag and an optional list of PendingServiceBO, and flattens them
 * into an Android Parcel and back. writeToParcel and Creator.createFromParcel must agree field for
 * field: the flag as an int, then a presence int for the list, then its size and each service in
 * turn. Any change on one side needs the same change on the other, or later reads shift out of
 * step.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

/**
 * Entity class for any "PendingSubBO" object required by app modules.
 */
data class PendingSubBO(var isPendingSubscription: Boolean = false,
                        var pendingService: ArrayList<PendingServiceBO>? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isPendingSubscription) 1 else 0)
        val pendingService = this.pendingService
        // A null list writes a single 0 and nothing else, so the reader can tell null from empty;
        // an empty list writes 1 and then size 0.
        if (pendingService == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Size first, then the items back to back without per-item null markers
            dest.writeInt(pendingService.size)
            for (service in pendingService) {
                service.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PendingSubBO> {
        override fun createFromParcel(parcel: Parcel): PendingSubBO {
            val isPendingSubscription = parcel.readInt() != 0
            val pendingService: ArrayList<PendingServiceBO>?
            if (parcel.readInt() == 0) {
                pendingService = null
            } else {
                val size = parcel.readInt()
                pendingService = ArrayList(size)
                repeat(size) {
                    pendingService.add(PendingServiceBO.CREATOR.createFromParcel(parcel))
                }
            }
            return PendingSubBO(isPendingSubscription, pendingService)
        }

        override fun newArray(size: Int): Array<PendingSubBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingSubBO> = Creator()
    }

}
