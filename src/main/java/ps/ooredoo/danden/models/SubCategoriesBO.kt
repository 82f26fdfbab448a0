/*
 * Makes a list of search-tab categories parcelable by hand: writeToParcel stores the size and then
 * each element, and the Creator reads the count back and rebuilds that many elements in the same
 * order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import java.util.ArrayList

data class SubCategoriesBO(var subCategories : ArrayList<SearchTabCategoriesBO> = arrayListOf()) :Parcelable
{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come before the elements so createFromParcel knows how many to read; an
        // empty list writes only 0.
        dest.writeInt(subCategories.size)
        for (subCategoryBO in subCategories) { subCategoryBO.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SubCategoriesBO> {
        override fun createFromParcel(parcel: Parcel): SubCategoriesBO = SubCategoriesBO(
            arrayListOf<SearchTabCategoriesBO>().apply {
                // Each element is read through the generated creator, so the order must match the
                // loop in writeToParcel.
                repeat(parcel.readInt()) { add(parcelableCreator<SearchTabCategoriesBO>().createFromParcel(parcel)) }
            }
        )
        override fun newArray(size: Int): Array<SubCategoriesBO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCategoriesBO> = Creator()
    }
}
