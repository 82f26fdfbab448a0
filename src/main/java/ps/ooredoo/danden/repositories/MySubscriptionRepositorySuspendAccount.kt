/*
 * Suspending extension that takes no arguments and returns whatever the service's
 * account-suspension call returns.
 */
package ps.ooredoo.danden.repositories

suspend fun MySubscriptionRepository.suspendAccount() = apiService.suspendAccount()
