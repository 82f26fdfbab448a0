package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

/**
 * A new instance fetches its own service reference. The bodies come from the CategoryRepository
 * pieces beside this file (left out of the build); subCategoryTunes calls getSubCategoryTones.
 */
class CategoryRepository : BaseRepository() {
    val apiService: ToneApi = ContextProvider.getApiService()

    suspend fun subCategoryAlbums(request: JsonObject) = safeApiCall { apiService.getSubCategoryAlbums(request) }

    suspend fun subCategoryArtists(request: JsonObject) = safeApiCall { apiService.getSubCategoryArtists(request) }

    suspend fun subCategoryTunes(request: JsonObject) = safeApiCall { apiService.getSubCategoryTones(request) }
}
