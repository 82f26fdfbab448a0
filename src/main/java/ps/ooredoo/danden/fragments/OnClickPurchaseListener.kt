package ps.ooredoo.danden.fragments

import interfaces.Buyable
import kotlin.jvm.internal.Lambda
import ps.ooredoo.danden.models.ToneBO

internal class OnClickPurchaseListener(
    private val player: FragmentPlayer,
    private val bo: ToneBO
) : Lambda<Unit>(1),
    (Buyable) -> Unit {
    override fun invoke(t: Buyable) {
        // Called by the buy dialogue only for a completed purchase; the bought item is not inspected.
        bo.isPurchased = true
        player.updateUi()
    }
}
