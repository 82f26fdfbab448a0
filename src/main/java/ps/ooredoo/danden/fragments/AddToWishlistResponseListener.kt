/*
 * Handles the server reply to an add-to-wishlist request from FragmentPlayer. On Success it stores
 * any returned wishlist id on the tone, marks the currently shown tone as wishlisted and shows a
 * toast. Action 0 also broadcasts GET_WISHLIST locally so other screens reload the wishlist. Any
 * other action shows a different message, which is fixed text when the app is in testing mode.
 * Errors go to handleFragmentFailure.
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
import ps.ooredoo.danden.models.AddWishlistBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.utils.handleFragmentFailure
import app.storage.PreferenceStore

internal class AddToWishlistResponseListener(
    private val player: FragmentPlayer,
    private val bo: ToneBO,
) : Lambda<Unit>(1),
    (ApiResponse) -> Unit {
    override fun invoke(apiResponse: ApiResponse) {
        player.setLoading(false)
        var str1: String
        when (apiResponse) {
            is Success -> {
                // True when the server returned no wishlist id; a null or empty id leaves the tone
                // and the UI untouched.
                val boolean = ((apiResponse.value as ResponseObject<*>).data as AddWishlistBO).wishlistId.isNullOrEmpty()

                if (boolean.not()) {
                    // The id is stored on bo, but the flag below goes on the tone at currentIndex;
                    // these are the same object only when bo is the current tone. toInt turns "12"
                    // into 12 but throws NumberFormatException on non-numeric text.
                    bo.wishListId = ((apiResponse.value as ResponseObject<*>).data as AddWishlistBO).wishlistId?.toInt()
                    (player.player.tones as ArrayList<ToneBO>)[player.player.currentIndex].isWishListed =
                        true
                    // The refresh runs only after both the id and the flag are set, so the screen
                    // reads the new state.
                    player.updateUi()
                }

                if ((apiResponse.value as ResponseObject<*>).action == 0) {
                    ToastHelper.showToast(
                        (apiResponse.value as ResponseObject<*>).message ?: player.getString(R.string.tune_added_to_wishlist),
                        player.requireContext(),
                        Toast.LENGTH_LONG,
                        R.color.white_1,
                        R.color.pinkish_red,
                    )

                    // With LocalBroadcastManager, only receivers registered for GET_WISHLIST
                    // inside this app process get this intent.
                    val intent = Intent("GET_WISHLIST")
                    LocalBroadcastManager.getInstance(player.requireContext()).sendBroadcast(intent)

                } else {
                    // In testing mode a fixed message replaces the server's. Otherwise the server
                    // message is used, and the added_to_wishlist string is the fallback when that
                    // message is null.
                    if (PreferenceStore(player.requireContext()).isAppTesting())
                        str1 = "You cannot wishlist an already added tone"
                    else str1 = (apiResponse.value as ResponseObject<*>).message
                        ?: player.getString(R.string.added_to_wishlist)
                    ToastHelper.showToast(
                        str1,
                        player.requireContext(),
                        Toast.LENGTH_LONG,
                        R.color.white_1,
                        R.color.pinkish_red,
                    )
                }
            }
            is Error -> {
                player.setLoading(false)
                ContextCompat.getColor(player.requireContext(), R.color.pinkish_red)
                ContextCompat.getColor(player.requireContext(), R.color.white)
                player.handleFragmentFailure(apiResponse)
            }

            else -> {}
        }
    }
}
