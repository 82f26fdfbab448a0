/*
 * Applies the server's per-tone status to one tone in the player's list and keeps two sets of tone
 * codes on FragmentPlayer up to date. The code is removed from fetchedToneIds on any reply.
 * Success copies the status fields onto the ToneBO at the given position and removes the code from
 * failedToneIds. Error adds the code to failedToneIds. Both branches refresh the UI.
 */
package ps.ooredoo.danden.fragments

import kotlin.jvm.internal.Lambda
import app.network.ApiResponse
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.models.ToneInfoBO

internal class GetToneInfoResponseListener(
    private val player: FragmentPlayer,
    private val toneCode: String,
    private val position: Int,
) : Lambda<Unit>(1),
    (ApiResponse) -> Unit {
    override fun invoke(apiResponse: ApiResponse) {
        player.fetchedToneIds.remove(toneCode)
        when (apiResponse) {
            is Success -> {
                // A reply whose data is not a ToneInfoBO returns here, which leaves the tone
                // unchanged and skips updateUi. The code has already been removed from
                // fetchedToneIds at this point.
                val info = (apiResponse.value as ResponseObject<*>).data as? ToneInfoBO ?: return
                (player.player.tones[position] as ToneBO).also {
                    it.isPurchased = info.isPurchased
                    it.isReverse = info.isReverse
                    it.isDefault = info.isDefault
                    it.isAutoRenew = info.isAutoRenew
                    it.isInPlaylist = info.isInPlaylist
                    it.playlistToneId = info.playListToneId.toString()
                    it.subscriberSubscriptionId = info.subscriberSubscriptionId
                    it.subscriberId = info.subscriberId
                    it.subscriberToneId = info.subscriberToneId.toString()
                    it.isToneInfoFetched = true
                    it.validityDate = info.validDate
                }
                player.failedToneIds.remove(toneCode)
                player.updateUi()
            }

            is Error -> {
                player.failedToneIds.add(toneCode)
                player.updateUi()
            }

            else -> {}
        }
    }
}
