/*
 * Lets a list of search-tab categories cross Android parcel boundaries by writing the element
 * count followed by each element's own parcel form. The private constructor rebuilds the list from
 * that same sequence, so the write and read orders must stay in step.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

data class CategoriesBO(
    var categories: ArrayList<SearchTabCategoriesNewBO> = arrayListOf(),
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(categories.size)
        for (category in categories) {
            category.writeToParcel(parcel, p1)
        }
    }

    companion object CREATOR : Parcelable.Creator<CategoriesBO> {
        override fun createFromParcel(parcel: Parcel): CategoriesBO {
            return CategoriesBO(parcel)
        }

        override fun newArray(size: Int): Array<CategoriesBO?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this() {
        // A count of zero yields an empty list.
        val count = parcel.readInt()
        val list = ArrayList<SearchTabCategoriesNewBO>(count)
        repeat(count) {
            list.add(SearchTabCategoriesNewBO.CREATOR.createFromParcel(parcel))
        }
        categories = list
    }
}
