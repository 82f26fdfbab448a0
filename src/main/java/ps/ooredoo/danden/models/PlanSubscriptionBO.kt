/*
 * Holds the rbtPlan and validUntil strings and a suspension flag, and serializes them to an
 * Android Parcel as two strings and then an int. Creator reads them back in that same order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Entity class for any "PlanSubscriptionBO" object required by app modules.
 */
data class PlanSubscriptionBO(var rbtPlan: String = "",
                              var validUntil: String = "",
                              var suspendedSubscription: Boolean = false) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rbtPlan)
        dest.writeString(validUntil)
        dest.writeInt(if (suspendedSubscription) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PlanSubscriptionBO> {
        override fun createFromParcel(parcel: Parcel): PlanSubscriptionBO {
            return PlanSubscriptionBO(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PlanSubscriptionBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanSubscriptionBO> = Creator()
    }

}
