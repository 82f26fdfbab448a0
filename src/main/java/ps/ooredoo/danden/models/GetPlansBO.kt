/*
 * Parcelable wrapper for a nullable plan list and a nullable pending subscription. Each field is
 * written as a presence int (1 present, 0 absent) followed by its content. The Parcel constructor
 * reads the markers in the same order, so a null that is written comes back as null. By default
 * pendingSub is a fresh PendingSubBO rather than null.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class GetPlansBO(
    var plans: ArrayList<PlanBO>? = null,
    var pendingSub: PendingSubBO? = PendingSubBO()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArrayList<PlanBO>().apply {
            val itemsCount = parcel.readInt()
            repeat(itemsCount) {
                add(PlanBO.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() != 0) {
            PendingSubBO.CREATOR.createFromParcel(parcel)
        } else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list size is written after the presence marker, which matches the reader's order.
        plans.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { obj ->
                    obj.writeToParcel(parcel, flags)
                }
            }
        }
        pendingSub.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPlansBO> {
        override fun createFromParcel(parcel: Parcel): GetPlansBO {
            return GetPlansBO(parcel)
        }

        override fun newArray(size: Int): Array<GetPlansBO?> {
            return arrayOfNulls(size)
        }
    }

}
