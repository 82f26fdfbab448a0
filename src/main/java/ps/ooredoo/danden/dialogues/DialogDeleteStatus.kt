/*
 * Shows a bottom sheet that confirms a delete. A non-empty title or body replaces the layout's own
 * text. Confirming either runs the onDelete callback or, when there is none, sends a local
 * "UPDATE_STATUS" broadcast with Delete_Status set to true. Both paths then dismiss the sheet. The
 * default values make a no-argument construction possible, which leaves onDelete null.
 */
package ps.ooredoo.danden.dialogues

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ps.ooredoo.danden.R
import app.databinding.FragmentDialogDeleteStatusBinding

class DialogDeleteStatus(
    private val titleText: String = "",
    private val text: String = "",
    private val onDelete: (() -> Unit)? = null
) : BottomSheetDialogFragment(), View.OnClickListener {
    private lateinit var binding: FragmentDialogDeleteStatusBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogDeleteStatusBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvCancel.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)

        // An empty string keeps whatever text the layout already defines.
        if (titleText.isNotEmpty())
            binding.tvTitles.text = titleText
        if (text.isNotEmpty())
            binding.tvBody.text = text
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvCancel -> dismiss()
            R.id.btn_delete -> {
                // The callback runs before dismiss, while the sheet is still attached.
                onDelete?.let {
                    it()
                    dismiss()
                } ?: kotlin.run {
                    // Only receivers registered with LocalBroadcastManager for "UPDATE_STATUS" in
                    // this process get the broadcast.
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("UPDATE_STATUS").apply {
                        putExtra("Delete_Status", true)
                    })
                    dismiss()
                }
            }
        }
    }

}
