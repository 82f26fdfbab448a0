/*
 * Holds one artist record and moves it to and from a Parcel one field at a time. writeToParcel
 * writes the values in a fixed order, and Creator.createFromParcel reads them back in the same
 * order. Any field that is added, removed or reordered must change in both places. The artist
 * property chooses the English or Arabic name from the current language.
 */
package ps.ooredoo.danden.models

import locale.LocaleHelper
import android.os.Parcel
import android.os.Parcelable

data class ArtistListBO(
    var artistId: String = "",
    var artistName: String? = "",
    var artistNameArabic: String? = "",
    var subCategoryId: Int? = 0,
    var artistImage: String = "",
    var searchKeywords: String = "",
    var isActive: Boolean = false,
    var updatedBy: String? = "",
    var updateDate: String? = "",
    var creationDate: String? = "",
    var createdBy: String? = "",
    var imageUrl: String = "",
    var numberOfDownloads: Int = 0
  ) : Parcelable {
    /**
     * Any language other than "en" gets the Arabic name. A null name in the chosen language gives
     * an empty string, not the other language's name.
     */
    val artist: String get() = if (LocaleHelper.currentLanguage() == "en") (artistName ?: "") else (artistNameArabic
        ?: "")

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(artistId)
        dest.writeString(artistName)
        dest.writeString(artistNameArabic)
        // a leading flag tells whether subCategoryId is present
        val subCategoryId = this.subCategoryId
        if (subCategoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subCategoryId)
        }
        dest.writeString(artistImage)
        dest.writeString(searchKeywords)
        // The Boolean is stored as an Int, and the reader takes any nonzero value as true.
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeString(updatedBy)
        dest.writeString(updateDate)
        dest.writeString(creationDate)
        dest.writeString(createdBy)
        dest.writeString(imageUrl)
        dest.writeInt(numberOfDownloads)
    }

    class Creator : Parcelable.Creator<ArtistListBO> {
        /**
         * The presence flag is read first. For a null subCategoryId the parcel holds only 0, so
         * one Int is read. For 7 it holds 1 and then 7, and the second readInt returns 7.
         */
        override fun createFromParcel(parcel: Parcel) = ArtistListBO(
          artistId = parcel.readString()!!,
          artistName = parcel.readString(),
          artistNameArabic = parcel.readString(),
          subCategoryId = if (parcel.readInt() == 0) null else parcel.readInt(),
          artistImage = parcel.readString()!!,
          searchKeywords = parcel.readString()!!,
          isActive = parcel.readInt() != 0,
          updatedBy = parcel.readString(),
          updateDate = parcel.readString(),
          creationDate = parcel.readString(),
          createdBy = parcel.readString(),
          imageUrl = parcel.readString()!!,
          numberOfDownloads = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<ArtistListBO>(size)
    }

    companion object ArtistListBOList {
        @JvmField
        val CREATOR: Parcelable.Creator<ArtistListBO> = Creator()
    }

}
