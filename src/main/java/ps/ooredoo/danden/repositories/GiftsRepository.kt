/*
 * Runs each gift request through safeApiCall from BaseRepository, as suspend calls on one ToneApi
 * instance held by this singleton.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

object GiftsRepository : BaseRepository() {
    /**
     * Fetched once and shared by all gift calls.
     */
    private val apiService: ToneApi = ContextProvider.getApiService()

    suspend fun sentGifts() = safeApiCall { apiService.getGiftedSentTones("7") }


    suspend fun receivedGifts() = safeApiCall { apiService.getGiftedTones("7") }


    /**
     * Passes the caller's body straight to getGiftStatus, so the accept or reject choice must
     * already be set in it.
     */
    suspend fun acceptRejectGift(body: JsonObject) = safeApiCall { apiService.getGiftStatus(body) }

    suspend fun sendGift(body: JsonObject) = safeApiCall { apiService.sendGift(body) }

}
