/*
 * Shows a frameless bottom sheet with a status text and five tappable actions, all routed through
 * the single onClick handler. Assign, edit and delete move through the navigation graph, but only
 * while the current destination is my_status_dialog_new. Set-as-default broadcasts the status
 * object over LocalBroadcastManager and closes the sheet, while schedule opens ScheduleDialogNew
 * on the parent fragment manager. The status, allAssigned and scheduleTones fields are built at
 * construction and read by those handlers, and binding is set in onCreateView before onViewCreated
 * uses it.
 */
package ps.ooredoo.danden.dialogues

import app.dialog.listeners.DialogStatusNewDirections
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import app.databinding.RbtStatusOptionsBinding
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.ContactBO
import ps.ooredoo.danden.models.StatusesBO
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment

class StatusRBTDialog : BaseBottomSheetFragment(), View.OnClickListener {

    lateinit var binding: RbtStatusOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is applied here because a DialogFragment's style must be set before its dialog
        // is built, which happens after onCreate.
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment framework adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater,
            R.layout.layout_status_rbt_dialog, container, false)
        return binding.root
    }

    //TODO currently it has been set manually.
    val status = StatusesBO(
        id = 0,
        status = "text status 1"
    )

    //TODO currently it has been set manually.
    val allAssigned = AllAssignedCombinedBO()

    val scheduleTones = ArrayList<ContactBO>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This text also feeds the edit action, which passes statusText's current contents as its
        // navigation argument.
        binding.statusText.text = "I'm not avoiding work \n I'm Just on battery saver mode"
        // One listener serves all five views, and onClick tells them apart by view id.
        binding.assignText.setOnClickListener(this)
        binding.setDefaultText.setOnClickListener((this))
        binding.editText.setOnClickListener((this))
        binding.deleteText.setOnClickListener((this))
        binding.scheduleText.setOnClickListener(this)

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_assign_to_rbt -> {
                // Because of the destination check, a tap after navigation has already left
                // my_status_dialog_new is ignored; the !! assertion throws if the controller has
                // no current destination.
                if (findNavController().currentDestination!!.id == R.id.my_status_dialog_new) {
                    val action = Bundle()
                    findNavController().navigate(R.id.action_dialogStatusNew_to_assignFragment, action)
                }
            }
            R.id.tv_set_as_default_status_rbt -> {
                // Receivers registered with LocalBroadcastManager for UPDATE_STATUS in this
                // process get the status under the Set_Status extra, and the sheet closes right
                // after sending.
                val intent = Intent("UPDATE_STATUS")
                intent.putExtra("Set_Status", status)
                LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
                this.dismiss()
            }
            R.id.tv_edit_status_rbt -> {
                if (findNavController().currentDestination!!.id == R.id.my_status_dialog_new) {
                    // Navigates with generated directions that carry the status text as it is
                    // shown on screen.
                    findNavController().navigate(
                        DialogStatusNewDirections(
                            binding.statusText.text.toString())
                    )
                }
            }
            R.id.tv_delete_status_rbt -> {
                if (findNavController().currentDestination!!.id == R.id.my_status_dialog_new) {
                    val action = Bundle()
                    findNavController().navigate(R.id.action_dialogStatusNew_to_deleteStatusDialog, action)
                }
            }
            R.id.tv_schedule_rbt -> {
                // With no toneName the tap does nothing; otherwise a ToneBO built from the
                // assigned image and name goes to ScheduleDialogNew, along with allAssigned and
                // the shared scheduleTones list.
                allAssigned.toneName?.let {
                    val tone = ToneBO(
                        imageUrl = allAssigned.imageUrl,
                        toneName = it
                    )
                    ScheduleDialogNew(tone,allAssigned,scheduleTones).show(parentFragmentManager, "")
                }
            }
        }
    }
}
