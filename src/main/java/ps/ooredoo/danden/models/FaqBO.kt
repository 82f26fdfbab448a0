/*
 * Parcelable question-and-answer item that also carries an expanded flag. writeToParcel writes id,
 * answer, question and flag in that order, and the Parcel constructor must read them in exactly
 * that order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class FaqBO(
    var id: Int = 0,
    var answer: String = "",
    var question: String = "",
    var isExpanded: Boolean = false,
) : Parcelable {
    /**
     * A null string at either text position fails the non-null assertion and throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(answer)
        parcel.writeString(question)
        // The flag is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isExpanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaqBO> {
        override fun createFromParcel(parcel: Parcel): FaqBO {
            return FaqBO(parcel)
        }

        override fun newArray(size: Int): Array<FaqBO?> {
            return arrayOfNulls(size)
        }
    }

}
