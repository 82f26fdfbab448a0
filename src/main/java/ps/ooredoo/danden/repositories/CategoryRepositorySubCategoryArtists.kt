/*
 * Fetches a subcategory's artists by passing the request to apiService.getSubCategoryArtists
 * unchanged.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun CategoryRepository.subCategoryArtists(request: g_2) =
    apiService.getSubCategoryArtists(request)
