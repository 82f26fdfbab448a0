package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

/**
 * A new instance fetches its own service reference. The bodies come from the BuyTuneRepository
 * pieces beside this file (left out of the build); ToneApi names the calls purchaseAlbum and buyTone.
 */
class BuyTuneRepository : BaseRepository() {
    val apiService: ToneApi = ContextProvider.getApiService()

    suspend fun buyAlbum(body: JsonObject) = safeApiCall { apiService.purchaseAlbum(body) }

    suspend fun buyTune(body: JsonObject) = safeApiCall { apiService.buyTone(body) }
}
