package callbacks

/**
 * The copied-tunes screen: told to reload its list once a tune has been copied.
 */
interface CopyRbtListener {
    fun getCopiedRbt()
}
