package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

/**
 * Goes through safeApiCall, so it returns an ApiResponse and never throws. Joins
 * ReverseTuneRepository.java (left out of the build) into this object.
 */
object ReverseTuneRepository : BaseRepository() {

	val apiService: ToneApi = ContextProvider.getApiService()

	/**
	 * Passes body unchanged to setReverseTone; must be called from a coroutine.
	 */
	suspend fun reverseTune(body: JsonObject) = safeApiCall { apiService.setReverseTone(body) }
}
