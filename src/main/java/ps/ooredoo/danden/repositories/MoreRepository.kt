package ps.ooredoo.danden.repositories

import com.google.gson.g_2
import app.network.ToneApi

class MoreRepository {

    companion object {
        /**
         * Shared by all instances; assign before calls, or access throws.
         */
        lateinit var apiService: ToneApi
    }

    suspend fun changePassword(body: g_2) = safeApiCall { apiService.changePassword(body) }

    suspend fun changeFullName(body: g_2) = safeApiCall { apiService.updateAccountDetails(body) }

}
