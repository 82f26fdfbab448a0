package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

/**
 * Every call goes through safeApiCall, so it returns an ApiResponse and never throws. The body
 * comes from the DefaultTuneRepository piece beside this file (left out of the build).
 */
object DefaultTuneRepository : BaseRepository() {

    val apiService: ToneApi = ContextProvider.getApiService()

    /**
     * Calls setDefaultTone, so this writes the default tone rather than reading it.
     */
    suspend fun defaultTune(request: JsonObject) = safeApiCall { apiService.setDefaultTone(request) }
}
