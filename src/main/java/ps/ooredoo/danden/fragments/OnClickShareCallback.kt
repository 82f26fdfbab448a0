/*
 * Click callback that passes its tone to FragmentPlayer.share. It uses the tone captured at
 * construction, not the current one.
 */
package ps.ooredoo.danden.fragments

import kotlin.jvm.internal.Lambda
import ps.ooredoo.danden.models.ToneBO

internal class OnClickShareCallback(private val player: FragmentPlayer, private val bo: ToneBO) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        player.share(bo)
    }
}
