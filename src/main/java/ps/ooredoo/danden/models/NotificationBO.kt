package ps.ooredoo.danden.models

/**
 * A notification row. createdAt is "yyyy-MM-dd HH:mm:ss"; jsonContent is a JSON string
 * (for a gift, a NotificationJsonContentBO).
 */
data class NotificationBO(
    var notificationTypeId: Int = 0,
    var content: String? = "",
    var createdAt: String? = "",
    var jsonContent: String? = null
)
