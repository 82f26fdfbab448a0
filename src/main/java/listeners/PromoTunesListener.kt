package listeners

/**
 * A tune list screen that opens the more-options menu of a row (a tone, an album or the combined
 * object the list holds).
 */
interface PromoTunesListener {
    fun openMenuOptions(item: Any?)
}
