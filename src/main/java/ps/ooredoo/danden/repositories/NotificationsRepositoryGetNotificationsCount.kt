/*
 * Suspending extension returning the service's unseen-notification count; its return type follows
 * that service method.
 */
package ps.ooredoo.danden.repositories

suspend fun NotificationsRepository.getNotificationsCount() = apiService.getUnseenNotificationCount()
