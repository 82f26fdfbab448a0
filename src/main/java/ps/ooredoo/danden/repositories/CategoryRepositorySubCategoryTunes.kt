/*
 * Fetches a subcategory's tunes; the call goes to apiService.getSubCategoryTones, not a "Tunes"
 * endpoint.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun CategoryRepository.subCategoryTunes(request: g_2) =
    apiService.getSubCategoryTones(request)
