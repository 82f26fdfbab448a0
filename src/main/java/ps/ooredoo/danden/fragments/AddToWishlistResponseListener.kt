package ps.ooredoo.danden.fragments

import android.content.Intent
import android.widget.Toast
import com.bumptech.glide.f_2
import kotlin.jvm.internal.Lambda
import app.network.ApiResponse
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AddWishlistBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.utils.handleFragmentFailure
import app.storage.PreferenceStore

/**
 * Handles the add-to-wishlist reply for bo. The wishlisted flag goes on the tone at the playlist's
 * current index, not on a tone looked up by code.
 */
internal class AddToWishlistResponseListener(
    private val player: FragmentPlayer,
    private val bo: ToneBO,
) : Lambda<Unit>(1),
    (ApiResponse<ResponseObject>) -> Unit {
    override fun invoke(apiResponse: ApiResponse<ResponseObject>) {
        player.isLoading = false
        var str1: String
        when (apiResponse) {
            is Success -> {
                // A null or empty wishlistId leaves the tone unmarked. A non-empty id must parse
                // as an Int, or toInt throws NumberFormatException.
                val boolean = (apiResponse.value.data as AddWishlistBO).wishlistId.isNullOrEmpty()

                if (boolean.not()) {
                    bo.wishListId = (apiResponse.value.data as AddWishlistBO).wishlistId?.toInt()
                    (player.playlist.tones as ArrayList<ToneBO>)[player.playlist.currentIndex].isWishListed =
                        true
                    player.updateUi()
                }

                // Action 0 counts as a fresh add and also sends the GET_WISHLIST broadcast. Any
                // other action only shows a message.
                if (apiResponse.value.action == 0) {
                    f_2.J(
                        apiResponse.value.message ?: player.getString(R.string.tune_added_to_wishlist),
                        player.requireContext(),
                        Toast.LENGTH_LONG,
                        R.color.white_1,
                        R.color.pinkish_red,
                    )

                    val intent = Intent("GET_WISHLIST")
                    k1.b_2.a(player.requireContext()).c(intent)

                } else {
                    // In testing mode a fixed text replaces the server message.
                    if (PreferenceStore(player.requireContext()).isAppTesting())
                        str1 = "You cannot wishlist an already added tone"
                    else str1 = apiResponse.value.message
                        ?: player.getString(R.string.added_to_wishlist)
                    f_2.J(
                        str1,
                        player.requireContext(),
                        Toast.LENGTH_LONG,
                        R.color.white_1,
                        R.color.pinkish_red,
                    )
                }
            }
            is Error -> {
                player.isLoading = false
                c0.b_2.a(player.requireContext(), R.color.pinkish_red)
                c0.b_2.a(player.requireContext(), R.color.white)
                handleFragmentFailure(player, apiResponse, 8)
            }

            else -> {}
        }
    }
}
