/*
 * Passes a g_2 request to ToneApi.getSubCategoryDetails and returns that call's result unchanged.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2
import app.network.ToneApi

suspend fun getSubCategory(apiService: ToneApi, subCategoryRequest: g_2) =
    apiService.getSubCategoryDetails(subCategoryRequest)
