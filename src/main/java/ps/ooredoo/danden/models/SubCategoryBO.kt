/*
 * Holds one sub-category with English and Arabic names, its parent category id, a date and an
 * image URL, and lets Android pass it between components inside a Parcel.
 */
package ps.ooredoo.danden.models

import locale.LocaleHelper
import android.os.Parcel
import android.os.Parcelable

data class SubCategoryBO(
    var subCategoryId: Int = 0,
    var subCategoryName: String = "",
    var subCategoryNameArabic: String = "",
    var date: String = "",
    var categoryId: Int = 0,
    var imageUrl: String = "",
): Parcelable {
    /**
     * Gives the English name only when the language is exactly "en"; any other value gets the
     * Arabic name.
     */
    val subCategoryTitle: String
        get() = if (LocaleHelper.getLanguage() == "en") subCategoryName else subCategoryNameArabic

    /**
     * Reads fields in the order writeToParcel writes them (int, three strings, int, string);
     * changing one side alone shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subCategoryId)
        parcel.writeString(subCategoryName)
        parcel.writeString(subCategoryNameArabic)
        parcel.writeString(date)
        parcel.writeInt(categoryId)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubCategoryBO> {
        override fun createFromParcel(parcel: Parcel): SubCategoryBO {
            return SubCategoryBO(parcel)
        }

        override fun newArray(size: Int): Array<SubCategoryBO?> {
            return arrayOfNulls(size)
        }
    }


}
