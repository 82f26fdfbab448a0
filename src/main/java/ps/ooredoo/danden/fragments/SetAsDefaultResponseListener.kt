package ps.ooredoo.danden.fragments

import android.content.Intent
import kotlin.jvm.internal.Lambda
import app.network.ApiResponse
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.utils.handleFragmentFailure

/**
 * On success, marks the tone at the current index as default and sends SET_DEFAULT.
 */
internal class SetAsDefaultResponseListener(
    private val player: FragmentPlayer,
    private val bo: ToneBO,
) : Lambda<Unit>(1),
    (ApiResponse<ResponseObject>) -> Unit {
    override fun invoke(response: ApiResponse<ResponseObject>) {
        player.isLoading = false
        when (response) {
            is Success -> {
                (player.playlist.tones as ArrayList<ToneBO>)[player.playlist.currentIndex].isDefault =
                    true
                // The switch mirrors bo.isDefault, so bo must be the tone at currentIndex for the
                // switch to show the new state.
                player.setAsDefaultSwitch.isChecked = bo.isDefault
                val intent = Intent("SET_DEFAULT")
                k1.b_2.a(player.requireContext()).c(intent)
            }

            is Error -> {
                c0.b_2.a(player.requireContext(), R.color.pinkish_red)
                c0.b_2.a(player.requireContext(), R.color.white)
                handleFragmentFailure(player, response, 8)
            }

            else -> {}
        }
    }
}
