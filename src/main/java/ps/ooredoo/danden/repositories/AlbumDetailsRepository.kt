package ps.ooredoo.danden.repositories

import com.google.gson.g_2
import app.network.ToneApi

/**
 * Each call returns an ApiResponse from safeApiCall, so failures never throw here.
 */
object AlbumDetailsRepository : BaseRepository() {

    private lateinit var apiService: ToneApi

    suspend fun getAlbumDetails(body: g_2) =
        safeApiCall { apiService.getAlbumDetails(body, platformType = "7") }

    suspend fun getAlbumById(id: String) = safeApiCall { apiService.getAlbumById(id) }

}
