package ps.ooredoo.danden.models

/**
 * One page of notifications: count items on this page out of total.
 */
data class NotificationResponseBO(
    var notifications: ArrayList<NotificationBO>? = ArrayList(),
    var count: Int = 0,
    var total: Int = 0
)
