/*
 * Handles the reply to a tune change made from DialogChangeTune: on success it shows a toast, runs
 * the dialog's onChangeTune and closes the sheet; on error it hands the failure to
 * handleFragmentFailure.
 */
package ps.ooredoo.danden.dialogues

import app.network.ApiResponse
import app.network.Error
import app.network.Success
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.utils.ToastHelper
import ps.ooredoo.danden.utils.handleFragmentFailure

class ChangeTuneCallback(private val tune : DialogChangeTune) : (Any?) -> Unit {
    override operator fun invoke(it: Any?) {
        val status = it as ApiResponse
        if (status is Success) {
            val response = status.value as ResponseObject<*>
            // A null, empty or blank server message falls back to the tune_successfully string, so
            // a message of "  " shows the default text.
            val message = if (response.message?.trim().isNullOrEmpty()) tune.getString(R.string.tune_successfully) else response.message
            if (message != null)
                ToastHelper.showToast(message, tune.requireContext())
            tune.onChangeTune()
            tune.dismiss()
        } else if (status is Error) {
            tune.handleFragmentFailure(status)
        }
    }
}
