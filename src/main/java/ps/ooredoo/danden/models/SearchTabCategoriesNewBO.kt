/*
 * Holds a search-tab category with English and Arabic names and passes it between Android
 * components as a Parcel. writeToParcel writes the id and then four strings in a fixed order, and
 * the nested Creator, published through the static CREATOR field, reads them back in that same
 * order, so both sides must change together.
 */
package ps.ooredoo.danden.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import locale.LocaleHelper

@SuppressLint("ParcelCreator")
data class SearchTabCategoriesNewBO constructor(

    var categoryId: Int,

    var categoryName: String = "",

    var categoryNameArabic: String = "",

    var creationDate: String = "",

    var imageUrl: String = ""
) : Parcelable {

    /**
     * Returns the English name only when LocaleHelper reports "en"; every other language gets the
     * Arabic name.
     */
    fun getCatName(): String = if (LocaleHelper.getLanguage() == "en") categoryName else categoryNameArabic

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(categoryId)
        out.writeString(categoryName)
        out.writeString(categoryNameArabic)
        out.writeString(creationDate)
        out.writeString(imageUrl)
    }

    class Creator : Parcelable.Creator<SearchTabCategoriesNewBO> {
        /**
         * Each string read is asserted with !!, so a null string in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel): SearchTabCategoriesNewBO = SearchTabCategoriesNewBO(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SearchTabCategoriesNewBO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchTabCategoriesNewBO> = Creator()
    }
}
