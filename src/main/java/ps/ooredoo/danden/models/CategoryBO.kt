/*
 * Parcels a page count together with a list of subcategories. writeToParcel emits totalPages, then
 * the list size, then each subcategory, and the private constructor reads them back in exactly
 * that order through the subcategory CREATOR.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class CategoryBO(
    var totalPages: Int = 0,
    var subCategories: List<SubCategoriesNewBO> = arrayListOf()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(totalPages)
        parcel.writeInt(subCategories.size)
        for (subCategory in subCategories) {
            subCategory.writeToParcel(parcel, p1)
        }
    }

    companion object CREATOR : Parcelable.Creator<CategoryBO> {
        override fun createFromParcel(parcel: Parcel): CategoryBO {
            return CategoryBO(parcel)
        }

        override fun newArray(size: Int): Array<CategoryBO?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this() {
        totalPages = parcel.readInt()

        // For example, totalPages 3 with two subcategories is stored as the ints 3 and 2, followed
        // by two subcategory records.
        val count = parcel.readInt()
        val list = ArrayList<SubCategoriesNewBO>(count)
        repeat(count) {
            list.add(SubCategoriesNewBO.CREATOR.createFromParcel(parcel))
        }
        subCategories = list
    }
}
