/*
 * Provides a singleton function object that takes no arguments and does nothing when invoked.
 */
package ps.ooredoo.danden.myStatus

internal object MyStatusFragmentSetLayoutListeners2_1 :
    ()->Unit {
    override fun invoke() {}
}
