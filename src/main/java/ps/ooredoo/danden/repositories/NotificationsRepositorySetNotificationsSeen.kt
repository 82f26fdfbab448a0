/*
 * Suspending extension that marks notifications seen through the service, taking no request, and
 * returns its result.
 */
package ps.ooredoo.danden.repositories

suspend fun NotificationsRepository.setNotificationsSeen() = apiService.markNotificationsSeen()
