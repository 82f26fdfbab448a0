/*
 * Suspending extension that hands the request unchanged to the notifications fetch and returns its
 * result.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun NotificationsRepository.getNotifications(request: g_2) =
    apiService.fetchNotifications(request)
