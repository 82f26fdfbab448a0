/*
 * Holds a user's profile and subscription state and flattens it into a Parcel for passing between
 * Android components. writeToParcel emits fields in declaration order, and the parcel constructor
 * must read them in the same order, since a Parcel keeps no field names. Booleans travel as ints,
 * and each of the two nullable nested objects is preceded by an int flag.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class UserBO(
    var userId: String = "",
    var fullName: String = "No Name",
    var isSubscribed: Boolean = false,
    var mySubscription: String = "",
    var rbtPlanSubscription: PlanSubscriptionBO? = PlanSubscriptionBO(),
    var isRbtSubscribed: Boolean = false,
    var isPrayRbtSubscribed: Boolean = false,
    var pendingSub: PendingSubBO? = PendingSubBO(),
    var local: String = ""
) : Parcelable {
    /**
     * Example: if pendingSub was null, its flag slot holds 0, so null is passed without calling
     * PendingSubBO.CREATOR; a non-zero flag makes that creator read the nested object from the
     * current parcel position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() != 0) PlanSubscriptionBO.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) PendingSubBO.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(fullName)
        parcel.writeInt(if (isSubscribed) 1 else 0)
        parcel.writeString(mySubscription)
        // nullable nested objects are preceded by a presence flag
        val rbtPlanSubscription = this.rbtPlanSubscription
        if (rbtPlanSubscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rbtPlanSubscription.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isRbtSubscribed) 1 else 0)
        parcel.writeInt(if (isPrayRbtSubscribed) 1 else 0)
        val pendingSub = this.pendingSub
        if (pendingSub == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pendingSub.writeToParcel(parcel, flags)
        }
        parcel.writeString(local)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserBO> {
        override fun createFromParcel(parcel: Parcel): UserBO {
            return UserBO(parcel)
        }

        override fun newArray(size: Int): Array<UserBO?> {
            return arrayOfNulls(size)
        }
    }
}
