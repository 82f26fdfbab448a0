package ps.ooredoo.danden.fragments

import kotlin.jvm.internal.Lambda
import ps.ooredoo.danden.models.ToneBO
import purchase.PurchaseResult

internal class OnClickPurchaseListener(
    private val player: FragmentPlayer,
    private val bo: ToneBO
) : Lambda<Unit>(1),
    (PurchaseResult) -> Unit {
    override fun invoke(t: PurchaseResult) {
        // Any PurchaseResult marks the tone purchased; its contents are never inspected.
        bo.isPurchased = true
        player.updateUi()
    }
}
