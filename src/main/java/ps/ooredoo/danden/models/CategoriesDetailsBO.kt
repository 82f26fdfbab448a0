/*
 * Plain holder pairing a titled subcategory id with its grouped type entries.
 */
package ps.ooredoo.danden.models

data class CategoriesDetailsBO(
    var title : String = "",
    var subCategoryId: Int = 0,
    var data: ArrayList<CategoryTypesBO> = arrayListOf()
)
