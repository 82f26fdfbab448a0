package listeners

/**
 * Told when the user confirmed unsubscribing from the tune or album picked before.
 */
interface DeactivateSubscriptionListener {
    fun unsubscribeSelected()
}
