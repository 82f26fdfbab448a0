/*
 * Fetches one promotional tune by its code through the ToneApi service, wrapping the request in
 * BaseRepository's safeApiCall.
 */
package ps.ooredoo.danden.repositories

import app.http.ContextProvider
import app.network.ToneApi

internal object PromotionalTuneRepository : BaseRepository() {
	private val apiService: ToneApi = ContextProvider.getApiService()

	@JvmStatic
	suspend fun getPromotionalTune(tuneCode: String) = safeApiCall { apiService.getPromotionalTune(tuneCode, "7") }
}
