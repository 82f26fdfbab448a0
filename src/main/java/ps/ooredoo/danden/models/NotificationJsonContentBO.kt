package ps.ooredoo.danden.models

/**
 * The JSON content of a gift notification; id is the gift id.
 */
data class NotificationJsonContentBO(
    var id: Int = 0
)
