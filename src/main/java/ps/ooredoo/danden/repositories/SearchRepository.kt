package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

/**
 * Instance-based: each repository fetches apiService when it is made. Every call goes through
 * safeApiCall, so it returns an ApiResponse and never throws. The bodies come from the pieces beside
 * this file (getCategories.kt, search.kt, ..., left out of the build).
 */
class SearchRepository : BaseRepository() {

    val apiService: ToneApi = ContextProvider.getApiService()

    suspend fun getCategories() = safeApiCall { apiService.getCategories() }

    suspend fun getSubCategories() = safeApiCall { apiService.getSubCategories() }

    suspend fun getSubCategory(body: JsonObject) = safeApiCall { apiService.getSubCategoryDetails(body) }

    /**
     * The three strings go into the request in the given order, with the fixed channel "7".
     */
    suspend fun getCategory(categoryId: String, pageSize: String, pageNumber: String) =
        safeApiCall { apiService.getCategory(categoryId, pageSize, pageNumber, "7") }

    suspend fun search(body: JsonObject) = safeApiCall { apiService.searchTones(body, "7") }

    suspend fun getSubCategoryTones(body: JsonObject) = safeApiCall { apiService.getSubCategoryTonesNew(body, "7") }

    /**
     * The artist id is passed as an int, unlike the string ids taken elsewhere.
     */
    suspend fun getArtistDetails(artistId: Int) = safeApiCall { apiService.getArtistDetails(artistId) }
}
