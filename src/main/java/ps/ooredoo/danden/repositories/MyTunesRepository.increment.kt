/*
 * Suspends while handing the body to apiService.incrementToneMeta, returning its result unchanged.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun increment(body: g_2) = apiService.incrementToneMeta(body)
