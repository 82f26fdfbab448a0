/*
 * Suspending extension that takes no arguments and returns whatever the service's
 * account-deactivation call returns.
 */
package ps.ooredoo.danden.repositories

suspend fun MySubscriptionRepository.deactivateAccount() = apiService.deactivateAccount()
