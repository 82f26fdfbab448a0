package callbacks

/**
 * A callback with no argument, e.g. what a plan dialogue runs when its subscribe button is clicked.
 */
fun interface ConsumerFunction {
    fun call()
}
