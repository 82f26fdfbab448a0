/*
 * Click callback that requests tone info again for a tone that has a toneCode, passing the tone's
 * current index in the player's list and its toneId.
 */
package ps.ooredoo.danden.fragments

import kotlin.jvm.internal.Lambda
import ps.ooredoo.danden.models.ToneBO

internal class OnClickFetchToneInfoCallback(
    private val player: FragmentPlayer,
    private val bo: ToneBO,
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        bo.toneCode?.let { player.getToneInfo(player.player.tones.indexOf(bo), bo.toneId) }
    }
}
