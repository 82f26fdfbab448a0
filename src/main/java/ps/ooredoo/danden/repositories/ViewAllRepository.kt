package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

/**
 * A new instance fetches its own service reference. The bodies come from the ViewAllRepository
 * pieces beside this file (left out of the build); both pass the fixed channel "7".
 */
class ViewAllRepository : BaseRepository() {
    val apiService: ToneApi = ContextProvider.getApiService()

    suspend fun getAlbumsOf(request: JsonObject) = safeApiCall { apiService.getHomeAlbums(request, "7") }

    suspend fun getTonesOf(request: JsonObject) = safeApiCall { apiService.getHomeTones(request, "7") }
}
