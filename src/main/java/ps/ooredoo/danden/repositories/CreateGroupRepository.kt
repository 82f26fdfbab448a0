package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

/**
 * Every call goes through safeApiCall, so it returns an ApiResponse and never throws. The body
 * comes from the CreateGroupRepository piece beside this file (left out of the build).
 */
class CreateGroupRepository : BaseRepository() {

    val apiService: ToneApi = ContextProvider.getApiService()

    /**
     * Forwards to createContactGroup; the request is neither inspected nor altered here.
     */
    suspend fun createGroup(request: JsonObject) = safeApiCall { apiService.createContactGroup(request) }
}
