package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

/**
 * Every call goes through safeApiCall, so it returns an ApiResponse and never throws. The bodies
 * come from the NotificationsRepository pieces beside this file (left out of the build).
 */
object NotificationsRepository : BaseRepository() {

    private val apiService: ToneApi = ContextProvider.getApiService()

    /**
     * Forwards request to fetchNotifications unchanged and must run inside a coroutine.
     */
    suspend fun getNotifications(request: JsonObject) = safeApiCall { apiService.fetchNotifications(request) }

    /**
     * Delegates to getUnseenNotificationCount, so the return type is inferred from that call.
     */
    suspend fun getNotificationsCount() = safeApiCall { apiService.getUnseenNotificationCount() }

    /**
     * Calls markNotificationsSeen with no arguments.
     */
    suspend fun setNotificationsSeen() = safeApiCall { apiService.markNotificationsSeen() }
}
