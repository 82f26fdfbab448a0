package ps.ooredoo.danden.repositories

import app.http.ContextProvider
import app.network.ToneApi

/**
 * Every call goes through safeApiCall, so it returns an ApiResponse and never throws. The body
 * comes from getTermsAndCondition.kt beside this file (left out of the build).
 */
class TermsAndConditionRepository : BaseRepository() {

    val api: ToneApi = ContextProvider.getApiService()

    /**
     * The function name is singular, but it calls getTermsAndConditions.
     */
    suspend fun getTermsAndCondition() = safeApiCall { api.getTermsAndConditions() }
}
