package listeners

/**
 * Told when the plan dialogue's subscription went through (after its success sheet closes).
 */
interface SubscribeListener {
    fun onSubscribed()
}
