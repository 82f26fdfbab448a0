package ps.ooredoo.danden.repositories

import com.google.gson.g_2
import app.network.ToneApi

class GiftsRepository {
    companion object {
        /**
         * Shared by all instances; must be assigned before any call, else access throws.
         */
        lateinit var apiService: ToneApi
    }

    suspend fun sentGifts() = safeApiCall { apiService.getGiftedSentTones("7") }


    suspend fun receivedGifts() = safeApiCall { apiService.getGiftedTones("7") }


    suspend fun acceptRejectGift(body: g_2) = safeApiCall { apiService.getGiftStatus(body) }

    suspend fun sendGift(body: g_2) = safeApiCall { apiService.sendGift(body) }

}
