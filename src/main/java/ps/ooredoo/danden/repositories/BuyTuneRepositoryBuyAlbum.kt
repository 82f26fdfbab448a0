/*
 * Suspending album purchase: forwards the request unchanged to apiService.buyAlbum and returns its
 * result.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun BuyTuneRepository.buyAlbum(request: g_2) =
    apiService.buyAlbum(request)
