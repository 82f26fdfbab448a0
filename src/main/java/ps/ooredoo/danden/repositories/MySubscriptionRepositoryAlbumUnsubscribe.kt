/*
 * Suspending extension that hands the request unchanged to the album-unsubscribe call and returns
 * its result.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun MySubscriptionRepository.albumUnsubscribe(request: g_2) =
    apiService.unsubscribeAlbum(request)
