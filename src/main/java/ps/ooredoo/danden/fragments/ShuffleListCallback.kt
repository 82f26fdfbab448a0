/*
 * Handles the response to a request made with the set-as-default switch. On success it reloads the
 * list; on error it sets the switch back to the opposite of isChecked and reports the failure.
 */
package ps.ooredoo.danden.fragments

import app.network.ApiResponse
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.utils.handleFragmentFailure

class ShuffleListCallback constructor(
    private val fragment: FragmentAllTunes,
    private val isChecked: Boolean
) : (ApiResponse?) -> Unit {
    override fun invoke(response: ApiResponse?) {
        fragment.setLoading(false)
        if (response is Success) fragment.getAllTunesData()
        else if (response is Error) {
            fragment.setLoading(false)
            // revert the switch to its previous state when the request fails
            fragment.fragmentAllTunesBinding.swSetAsDefault.setChecked(!isChecked)
            fragment.handleFragmentFailure(response)
        }
        // Runs for every response, null included, so the switch never stays locked.
        fragment.fragmentAllTunesBinding.swSetAsDefault.setClickable(true)
    }
}
