/*
 * Parcels a subcategory with its tones by hand: the subcategory goes first, then the tone count,
 * then each tone, and the Creator reads them back in exactly that order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class SubCategoriesNewBO(
    var subCategory: SubCategoryBO,
    var subCategoryTones: ArrayList<ToneBO> = arrayListOf()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written before the count, so createFromParcel must read the subcategory first or every
        // later field is misread.
        subCategory.writeToParcel(dest, flags)
        dest.writeInt(subCategoryTones.size)
        subCategoryTones.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SubCategoriesNewBO> {
        override fun createFromParcel(parcel: Parcel): SubCategoriesNewBO = SubCategoriesNewBO(
            subCategory = SubCategoryBO.CREATOR.createFromParcel(parcel),
            subCategoryTones = arrayListOf<ToneBO>().apply {
                // Reads the count that writeToParcel stored, then that many tones; a count of zero
                // gives an empty list.
                repeat(parcel.readInt()) { add(ToneBO.CREATOR.createFromParcel(parcel)) }
            }
        )
        override fun newArray(size: Int): Array<SubCategoriesNewBO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCategoriesNewBO> = Creator()
    }
}
