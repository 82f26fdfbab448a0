/*
 * Handles the server reply to toggling reverse mode for a tone. Success flips bo.isReverse, builds
 * a SET_DEFAULT intent and syncs the reverse switch to the new value. Error is passed to
 * handleFragmentFailure together with 8.
 */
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

internal class SetAsReverseResponseListener(
    private val player: FragmentPlayer,
    private val bo: ToneBO,
) : Lambda<Unit>(1),
    (ApiResponse<ResponseObject>) -> Unit {
    override fun invoke(response: ApiResponse<ResponseObject>) {
        player.isLoading = false
        when (response) {
            is Success -> {
                // The value is negated rather than set to true, so each Success toggles it: false
                // becomes true, and a second Success turns it back to false.
                bo.isReverse = bo.isReverse.not()
                val intent = Intent("SET_DEFAULT")
                k1.b_2.a(player.requireContext()).c(intent)
                player.setAsReverseSwitch.isChecked = bo.isReverse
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
