/*
 * Suspending extension returning the service's bought-tones result; the tunes/tones naming
 * difference needs no mapping.
 */
package ps.ooredoo.danden.repositories

suspend fun MySubscriptionRepository.getBoughtTunes() = apiService.getBoughtTones()
