/*
 * Makes one ToneBO parcelable. Writing passes straight to the tone, and reading gives the same
 * parcel to ToneBO.CREATOR, so this wrapper adds no bytes of its own.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class ArtistDetailsBO(var tones: ToneBO = ToneBO()) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        tones.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ArtistDetailsBO> {
        override fun createFromParcel(source: Parcel) = ArtistDetailsBO(ToneBO.CREATOR.createFromParcel(source))
        override fun newArray(size: Int) = arrayOfNulls<ArtistDetailsBO>(size)
    }

    companion object ArtistDetailsBOList {
        @JvmField
        val CREATOR: Parcelable.Creator<ArtistDetailsBO> = Creator()
    }

}
