/*
 * Handles the server reply to setting a tone as the default. On Success it marks the tone at the
 * player's currentIndex as default, syncs the switch from the captured tone's isDefault and
 * broadcasts SET_DEFAULT locally. On Error the response goes to handleFragmentFailure.
 */
package ps.ooredoo.danden.fragments

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Lambda
import app.network.ApiResponse
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.utils.handleFragmentFailure

internal class SetAsDefaultResponseListener(
    private val player: FragmentPlayer,
    private val bo: ToneBO,
) : Lambda<Unit>(1),
    (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        player.setLoading(false)
        when (response) {
            is Success -> {
                (player.player.tones as ArrayList<ToneBO>)[player.player.currentIndex].isDefault =
                    true
                // The switch reads bo, not the tone just updated. It shows checked only when bo is
                // the same object as the tone at currentIndex, or when bo was already default.
                player.setAsDefaultSwitch.isChecked = bo.isDefault
                val intent = Intent("SET_DEFAULT")
                LocalBroadcastManager.getInstance(player.requireContext()).sendBroadcast(intent)
            }

            is Error -> {
                ContextCompat.getColor(player.requireContext(), R.color.pinkish_red)
                ContextCompat.getColor(player.requireContext(), R.color.white)
                player.handleFragmentFailure(response)
            }

            else -> {}
        }
    }
}
