/*
 * Parcelable subcategory record where subCategoryId is required, while name, date, category id and
 * image URL default empty.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchTabCategoriesBO constructor(
    var subCategoryId: Int,
    var subCategoryName: String = "",
    var date: String = "",
    var categoryId: String = "",
    var imageUrl: String = "",
) : Parcelable
