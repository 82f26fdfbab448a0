/*
 * Passes the body and scheduling flag, in order, to apiService.assignSchedule.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun assignAndSchedule(
    body: g_2, isScheduled: Boolean
) = apiService.assignSchedule(
    body, isScheduled
)
