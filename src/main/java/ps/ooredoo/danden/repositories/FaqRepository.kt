package ps.ooredoo.danden.repositories

import app.http.ContextProvider
import app.network.ToneApi

/**
 * Every call goes through safeApiCall, so it returns an ApiResponse and never throws. The body
 * comes from the FaqRepository piece beside this file (left out of the build).
 */
class FaqRepository : BaseRepository() {

    val apiService: ToneApi = ContextProvider.getApiService()

    /**
     * faqType is passed through as given, and no value is checked locally.
     */
    suspend fun getFaq(faqType: String) = safeApiCall { apiService.getFaq(faqType) }
}
