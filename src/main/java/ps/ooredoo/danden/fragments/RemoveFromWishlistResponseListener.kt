package ps.ooredoo.danden.fragments

import android.content.Intent
import android.widget.Toast
import com.bumptech.glide.f_2
import kotlin.jvm.internal.Lambda
import app.network.ApiResponse
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.utils.handleFragmentFailure

/**
 * Handles the remove-from-wishlist reply for the tone at the playlist's current index when the
 * reply arrives.
 */
internal class RemoveFromWishlistResponseListener(
    private val player: FragmentPlayer
) : Lambda<Unit>(1),
    (ApiResponse<ResponseObject>) -> Unit {
    override fun invoke(apiResponse: ApiResponse<ResponseObject>) {
        player.isLoading = false
        when (apiResponse) {
            is Success -> {
                // Only action 0 clears the flag. The message and the GET_WISHLIST broadcast still
                // follow every successful reply.
                if (apiResponse.value.action == 0) {
                    (player.playlist.tones as ArrayList<ToneBO>)[player.playlist.currentIndex].isWishListed =
                        false
                    player.updateUi()
                }
                f_2.J(
                    apiResponse.value.message ?: player.getString(R.string.removed_from_wishlist),
                    player.requireContext(),
                    Toast.LENGTH_LONG,
                    R.color.white_1,
                    R.color.pinkish_red
                )
                val intent = Intent("GET_WISHLIST")
                k1.b_2.a(player.requireContext()).c(intent)
            }

            is Error -> {
                c0.b_2.a(player.requireContext(), R.color.pinkish_red)
                c0.b_2.a(player.requireContext(), R.color.white)
                handleFragmentFailure(player, apiResponse, 8)
            }

            else -> {}
        }
    }
}
