/*
 * Suspending extension that hands the request unchanged to the bundle-unsubscribe call and returns
 * its result.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun MySubscriptionRepository.bundleUnsubscribe(request: g_2) =
    apiService.unsubscribeBundle(request)
