package status

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import ps.ooredoo.danden.addStatus.AddEditStatusFragment
import ps.ooredoo.danden.models.StatusesBO

/**
 * The add/edit status screen's clicks: kind 0 (the action button) sends the typed status as the
 * "UPDATE_STATUS" broadcast's Set_Status and goes back; kind 1 (the back image) only goes back.
 */
class StatusClickListener(private val fragment: AddEditStatusFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            val intent = Intent("UPDATE_STATUS")
            intent.putExtra("Set_Status", StatusesBO(status = fragment.binding.inputText.text.toString()))
            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent)
        }
        fragment.findNavController().navigateUp()
    }
}
