/*
 * Fetches album details and single albums through the shared API service; each call goes through
 * safeApiCall, so callers get an ApiResponse instead of an exception.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

object AlbumDetailsRepository : BaseRepository() {

    private val apiService: ToneApi = ContextProvider.getApiService()

    suspend fun getAlbumDetails(body: JsonObject) =
        safeApiCall { apiService.getAlbumDetails(body, channel = "7") }

    suspend fun getAlbumById(id: String) = safeApiCall { apiService.getAlbumById(id) }

}
