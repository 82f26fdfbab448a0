/*
 * Carries three optional player values between Android components by flattening them into a Parcel
 * and rebuilding them through CREATOR. A Parcel holds no field names, so writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class PlayerInfo (var validityDate : String? = null,
                       var albumId : String? = null,
                       var subscriberToneId : String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null strings are written as they are, and readString returns null for them, so missing
        // values survive the round trip.
        dest.writeString(validityDate)
        dest.writeString(albumId)
        dest.writeString(subscriberToneId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerInfo> = object : Parcelable.Creator<PlayerInfo> {
            override fun createFromParcel(parcel: Parcel): PlayerInfo {
                return PlayerInfo(validityDate = parcel.readString(),
                    albumId = parcel.readString(),
                    subscriberToneId = parcel.readString())
            }

            override fun newArray(size: Int): Array<PlayerInfo?> {
                return arrayOfNulls<PlayerInfo>(size)
            }
        }
    }
}
