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

internal class SetAsReverseResponseListener(
    private val player: FragmentPlayer,
    private val bo: ToneBO,
) : Lambda<Unit>(1),
    (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        player.setLoading(false)
        when (response) {
            is Success -> {
                // Flips rather than sets, so each success toggles the flag. Exactly one reply per
                // request keeps it in step with the server.
                bo.isReverse = bo.isReverse.not()
                // Uses the same SET_DEFAULT action as the default listener, so one receiver sees
                // both kinds of change.
                val intent = Intent("SET_DEFAULT")
                LocalBroadcastManager.getInstance(player.requireContext()).sendBroadcast(intent)
                // Updated after the flip, so the switch shows the new value.
                player.setAsReverseSwitch.isChecked = bo.isReverse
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
