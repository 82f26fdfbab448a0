package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

/**
 * Instance-based, so each new repository fetches its own service reference before any copy call.
 * The bodies come from the CopiedRBTRepository pieces beside this file (left out of the build).
 */
class CopiedRBTRepository : BaseRepository() {
    val apiService: ToneApi = ContextProvider.getApiService()

    suspend fun copyTune(body: JsonObject) = safeApiCall { apiService.copyTone(body) }

    /**
     * The only call here without a body, because getCopiedTones is called without arguments.
     */
    suspend fun getCopiedRBT() = safeApiCall { apiService.getCopiedTones() }

    /**
     * Despite the name, this calls getDefaultTone with the given request.
     */
    suspend fun getUserRBT(body: JsonObject) = safeApiCall { apiService.getDefaultTone(body) }
}
