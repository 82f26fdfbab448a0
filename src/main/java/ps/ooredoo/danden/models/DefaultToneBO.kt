/*
 * Wraps an optional ToneBO so it can travel in a Parcel. The nullable tone is encoded as an int
 * flag followed, only when the flag is 1, by the tone's own fields.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class DefaultToneBO(
    var defaultTone: ToneBO? = null
): Parcelable{
    // a presence flag precedes the tone
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ToneBO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets the null check smart-cast it, since a mutable property
        // could change between the check and its use.
        val tone = defaultTone
        if (tone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tone.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefaultToneBO> {
        override fun createFromParcel(parcel: Parcel): DefaultToneBO {
            return DefaultToneBO(parcel)
        }

        override fun newArray(size: Int): Array<DefaultToneBO?> {
            return arrayOfNulls(size)
        }
    }
}
