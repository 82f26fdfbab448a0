/*
 * Holds one subscriber's state for a tone (IDs, purchase, playlist, renewal and bundle flags, and
 * a validity date) and passes it between Android components as a Parcelable. writeToParcel writes
 * the fields in declaration order, with each boolean stored as a 1 or 0 int. The Parcel
 * constructor reads them back in that same order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class ToneInfoBO(
    var subscriberId:Int = 0,
    var toneId:Int = 0,
    var subscriberSubscriptionId:Int = 0,
    var subscriberToneId:Int = 0,
    var isPurchased:Boolean = false,
    var isReverse:Boolean = false,
    var isDefault:Boolean = false,
    var playListToneId:Int = 0,
    var isInPlaylist:Boolean = false,
    var isAutoRenew:Boolean = false,
    var isInBundle:Boolean= false,
    var validDate:String? =""
    ):Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly. A value that differs by one field shifts
     * every later field. `readInt() != 0` turns the stored ints back into booleans, and validDate
     * may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeInt(subscriberId)
            writeInt(toneId)
            writeInt(subscriberSubscriptionId)
            writeInt(subscriberToneId)
            // For example, isPurchased true is written as 1 and read back as 1 != 0, which is
            // true.
            writeInt(if (isPurchased) 1 else 0)
            writeInt(if (isReverse) 1 else 0)
            writeInt(if (isDefault) 1 else 0)
            writeInt(playListToneId)
            writeInt(if (isInPlaylist) 1 else 0)
            writeInt(if (isAutoRenew) 1 else 0)
            writeInt(if (isInBundle) 1 else 0)
            writeString(validDate)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild instances. newArray returns null slots for the caller to
     * fill.
     */
    companion object CREATOR : Parcelable.Creator<ToneInfoBO> {
        override fun createFromParcel(parcel: Parcel): ToneInfoBO {
            return ToneInfoBO(parcel)
        }

        override fun newArray(size: Int): Array<ToneInfoBO?> {
            return arrayOfNulls(size)
        }
    }
}
