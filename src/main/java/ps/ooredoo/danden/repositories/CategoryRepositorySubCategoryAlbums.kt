/*
 * Fetches a subcategory's albums by handing the request to apiService.getSubCategoryAlbums
 * unchanged.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun CategoryRepository.subCategoryAlbums(request: g_2) =
    apiService.getSubCategoryAlbums(request)
