/*
 * Suspending tune purchase: passes the request straight to apiService.buyTune and returns its
 * result.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun BuyTuneRepository.buyTune(request: g_2) =
    apiService.buyTune(request)
