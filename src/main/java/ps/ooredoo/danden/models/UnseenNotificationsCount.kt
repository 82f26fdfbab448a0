/*
 * Wraps a single unseen-notification count so it can pass between Android components as a
 * Parcelable.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class UnseenNotificationsCount(
    var unseenNotifications : Int
) : Parcelable {
    /**
     * Restores the count from the single int that writeToParcel writes, so both sides must keep
     * this one-field layout in step.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(unseenNotifications)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnseenNotificationsCount> {
        override fun createFromParcel(parcel: Parcel): UnseenNotificationsCount {
            return UnseenNotificationsCount(parcel)
        }

        override fun newArray(size: Int): Array<UnseenNotificationsCount?> {
            return arrayOfNulls(size)
        }
    }
}
