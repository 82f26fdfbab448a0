/*
 * Suspending extension that returns the service's plans result as is, with no caching or
 * transformation.
 */
package ps.ooredoo.danden.repositories

suspend fun MySubscriptionRepository.getPlans() = apiService.getPlans()
