package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

/**
 * apiService is fetched once and shared by every call. The bodies come from the
 * WishlistRepository pieces beside this file (left out of the build).
 */
object WishlistRepository : BaseRepository() {

    private val apiService: ToneApi = ContextProvider.getApiService()

    suspend fun addToWishlist(body: JsonObject) = safeApiCall { apiService.addToWishlist(body) }

    /**
     * Takes no request; only the fixed "7" channel is given.
     */
    suspend fun getWishList() = safeApiCall { apiService.getWishlist("7") }

    suspend fun removeFromWishList(body: JsonObject) = safeApiCall { apiService.removeFromWishlist(body) }
}
