/*
 * Click handler that takes a position and does nothing with it.
 */
package ps.ooredoo.danden.fragments

import kotlin.jvm.internal.Lambda

internal object OnClickNoOpListener : Lambda<Unit>(1),
    (Int) -> Unit {
    override fun invoke(position: Int) {
    }
}
