/*
 * Handles the server reply to an add-to-playlist request made from FragmentPlayer and is invoked
 * once with the ApiResponse. Loading is cleared first, so the spinner stops whichever branch runs.
 * Success may flag matching tones and then always shows a toast, while Error is passed to
 * handleFragmentFailure.
 */
package ps.ooredoo.danden.fragments

import android.widget.Toast
import ps.ooredoo.danden.utils.ToastHelper
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Lambda
import app.network.ApiResponse
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.utils.handleFragmentFailure

internal class AddToPlayListResponseListener(
    private val player: FragmentPlayer,
    private val toneCode: String,
) : Lambda<Unit>(1),
    (ApiResponse) -> Unit {
    override fun invoke(apiResponse: ApiResponse) {
        player.setLoading(false)
        when (apiResponse) {
            is Success -> {
                // Only action 0 counts as added. Any other action still reaches the toast below,
                // so the server's message is shown without any change to local state.
                if ((apiResponse.value as ResponseObject<*>).action == 0) {
                    // Every tone with a matching code is flagged, not just the first, so duplicate
                    // entries in the list stay consistent.
                    for (bo in player.player.tones as ArrayList<ToneBO>) if (bo.toneCode == toneCode) bo.isInPlaylist =
                        true
                }
                ToastHelper.showToast(
                    (apiResponse.value as ResponseObject<*>).message ?: player.getString(R.string.tune_added_to_playlist),
                    player.requireContext(),
                    Toast.LENGTH_LONG,
                    R.color.white_1,
                    R.color.pinkish_red
                )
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
