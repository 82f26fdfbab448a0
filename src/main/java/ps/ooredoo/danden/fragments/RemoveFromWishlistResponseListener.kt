/*
 * Handles the server reply to removing a tone from the wishlist. After loading is cleared, Success
 * with action 0 unflags the tone at the player's currentIndex and refreshes the UI. Every Success
 * then shows the server message, or a fallback, and broadcasts GET_WISHLIST locally so wishlist
 * screens reload. Error goes to handleFragmentFailure.
 */
package ps.ooredoo.danden.fragments

import android.content.Intent
import android.widget.Toast
import ps.ooredoo.danden.utils.ToastHelper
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

internal class RemoveFromWishlistResponseListener(
    private val player: FragmentPlayer
) : Lambda<Unit>(1),
    (ApiResponse) -> Unit {
    override fun invoke(apiResponse: ApiResponse) {
        player.setLoading(false)
        when (apiResponse) {
            is Success -> {
                // The flag changes on the tone at currentIndex, not on a captured tone. This
                // assumes the user is still on the same tone when the reply arrives.
                if ((apiResponse.value as ResponseObject<*>).action == 0) {
                    (player.player.tones as ArrayList<ToneBO>)[player.player.currentIndex].isWishListed =
                        false
                    player.updateUi()
                }
                ToastHelper.showToast(
                    (apiResponse.value as ResponseObject<*>).message ?: player.getString(R.string.removed_from_wishlist),
                    player.requireContext(),
                    Toast.LENGTH_LONG,
                    R.color.white_1,
                    R.color.pinkish_red
                )
                // Unlike the add listener, this broadcast is sent for every Success, whatever the
                // action.
                val intent = Intent("GET_WISHLIST")
                LocalBroadcastManager.getInstance(player.requireContext()).sendBroadcast(intent)
            }

            is Error -> {
                ContextCompat.getColor(player.requireContext(), R.color.pinkish_red)
                ContextCompat.getColor(player.requireContext(), R.color.white)
                player.handleFragmentFailure(apiResponse)
            }

            else -> {}
        }
    }
}
