/*
 * Shows a status input screen whose title, button label and prefilled text depend on the
 * navigation arguments. Clicks on the action button and the image are handed to a
 * StatusClickListener created with this fragment and the code 0 or 1. onCreateView inflates the
 * layout through data binding and stores the binding, and onViewCreated reads it, so the binding
 * is always set before any text or listener is applied.
 */
package ps.ooredoo.danden.addStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.databinding.StatusEditBindingBase
import ps.ooredoo.danden.R
import status.AddEditStatusArgs
import status.StatusClickListener

class AddEditStatusFragment : Fragment() {
    lateinit var binding: StatusEditBindingBase
    private val navArgs: AddEditStatusArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_add_edit_status, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When neither flag is set, the layout's own texts stay and the input starts empty. If
        // both flags are set, this block runs first and the next one overwrites it, so the
        // default-status title wins.
        if (navArgs.editMode) {
            binding.actionButton.text = getString(R.string.text_save)
            binding.statusText.text = getString(R.string.edit_status)
            binding.inputText.setText(navArgs.status)
        }
        if (navArgs.editDefaultMode) {
            binding.actionButton.text = getString(R.string.text_save)
            binding.statusText.text = getString(R.string.edit_default_status)
            binding.inputText.setText(navArgs.status)
        }

        // Both views share one listener type, and the integer tells the listener which view was
        // tapped: 0 for the action button, 1 for the image.
        binding.actionButton.setOnClickListener(StatusClickListener(this, 0))
        binding.imageView.setOnClickListener(StatusClickListener(this, 1))

    }


}
