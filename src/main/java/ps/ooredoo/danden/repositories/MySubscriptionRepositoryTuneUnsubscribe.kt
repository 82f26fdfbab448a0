/*
 * Suspending extension that hands the request unchanged to the tone-unsubscribe call and returns
 * its result.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun MySubscriptionRepository.tuneUnsubscribe(request: g_2) =
    apiService.unsubscribeTone(request)
