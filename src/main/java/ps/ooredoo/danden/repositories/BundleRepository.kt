/*
 * Lists the available bundles and buys one through the shared API service; both calls go through
 * safeApiCall, so a failure comes back as an Error response.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

object BundleRepository : BaseRepository() {

    private val apiService: ToneApi = ContextProvider.getApiService()

    suspend fun getBundles() = safeApiCall { apiService.getBundles() }

    suspend fun subscribe(body: JsonObject) = safeApiCall { apiService.buyBundle(body) }

}
