/*
 * Carries one tune entry's selection and ownership data and flattens it into an Android Parcel so
 * it can move between components. The secondary constructor reads fields back in exactly the order
 * writeToParcel emits them, so the two must change together. Booleans travel as ints 1 or 0. Each
 * nullable nested object is preceded by an int flag: 0 means null, and 1 means that object's own
 * parcel data follows.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class AllTunesListBO(
    var isSelected : Boolean = false,
    var tone: ToneBO? = ToneBO(),
    var toneInfo: ToneInfoBO = ToneInfoBO(),
    var isDefault: Boolean = false,
    var extraInfo: ExtraInfoBO? = null,
    var defaultTone: String? = null,
    var subscriberToneId: String = "",
    var sourceSubscriberMsisdn: String? = "",
    var contactName: String? = "",
    var personal: Boolean = false
) : Parcelable {
    /**
     * Rebuilds an instance from a parcel. subscriberToneId is asserted non-null because
     * writeToParcel always writes a non-null string in that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ToneBO.createFromParcel(
            parcel
        ),
        ToneInfoBO.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ExtraInfoBO.createFromParcel(
            parcel
        ),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSelected) 1 else 0)
        // The presence flag comes before the tone so the reader knows whether ToneBO data follows;
        // omitting it would shift every later field.
        if (tone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tone!!.writeToParcel(parcel, flags)
        }
        toneInfo.writeToParcel(parcel, flags)
        parcel.writeInt(if (isDefault) 1 else 0)
        if (extraInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(defaultTone)
        parcel.writeString(subscriberToneId)
        parcel.writeString(sourceSubscriberMsisdn)
        parcel.writeString(contactName)
        parcel.writeInt(if (personal) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllTunesListBO> {
        override fun createFromParcel(parcel: Parcel): AllTunesListBO {
            return AllTunesListBO(parcel)
        }

        override fun newArray(size: Int): Array<AllTunesListBO?> {
            return arrayOfNulls(size)
        }
    }
}
