/*
 * Suspends while handing the body to apiService.getToneInfo, returning its result unchanged.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun getToneInfo(
    body: g_2) = apiService.getToneInfo(body)
