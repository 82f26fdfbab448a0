/*
 * Wraps account-change requests in safeApiCall as suspend calls on one ToneApi held by this
 * singleton, and callers build each JsonObject body.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

object MoreRepository : BaseRepository() {

    private val apiService: ToneApi = ContextProvider.getApiService()

    suspend fun changePassword(body: JsonObject) = safeApiCall { apiService.changePassword(body) }

    /**
     * changeLanguage delegates here, so edits affect both.
     */
    suspend fun changeFullName(body: JsonObject) = safeApiCall { apiService.updateAccountDetails(body) }

    /** The language goes with the account details, as changeFullName sends them. */
    suspend fun changeLanguage(body: JsonObject) = changeFullName(body)

}
