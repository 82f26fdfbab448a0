/*
 * Forwards the category id, parent category id and language code to ToneApi.getCategory, adding a
 * fixed "7" as the fourth argument.
 */
package ps.ooredoo.danden.repositories

import app.network.ToneApi

suspend fun getCategory(apiService: ToneApi, categoryId: String, parentCategoryId: String, languageCode: String) =
    apiService.getCategory(categoryId, parentCategoryId, languageCode, "7")
