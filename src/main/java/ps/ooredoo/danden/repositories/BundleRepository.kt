package ps.ooredoo.danden.repositories

import com.google.gson.g_2
import app.network.ToneApi

/**
 * Both calls return an ApiResponse; errors arrive as Error values.
 */
object BundleRepository : BaseRepository() {

    private lateinit var apiService: ToneApi

    suspend fun getBundles() = safeApiCall { apiService.getBundles() }

    suspend fun subscribe(body: g_2) = safeApiCall { apiService.buyBundle(body) }

}
