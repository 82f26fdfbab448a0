/*
 * Shows a bottom sheet of actions for one tone: add to playlist, delete, and share. Each row runs
 * its callback and then closes the sheet. The add row is hidden when the tone is already in a
 * playlist. The delete row appears only when a delete callback was given through the four-argument
 * constructor and the tone is purchased.
 */
package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.ToneBO
import app.databinding.DialogPlayerMoreBinding

class DialogPlayerMore(
    private val tone: ToneBO,
    @JvmField val onAddToPlaylist: () -> Unit,
    @JvmField val onShareTune: () -> Unit
) : BottomSheetDialogFragment() {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(ToneBO(), {}, {})

    /** Deleting (unsubscribing from) the tone, offered for a bought tone when given. */
    @JvmField var onDeleteTune: (() -> Unit)? = null

    /**
     * Setting onDeleteTune in this constructor is the only way shown here for the delete row to
     * become visible.
     */
    constructor(tone: ToneBO, onAddToPlaylist: () -> Unit, onDeleteTune: () -> Unit, onShareTune: () -> Unit) :
        this(tone, onAddToPlaylist, onShareTune) {
        this.onDeleteTune = onDeleteTune
    }

    /**
     * Inflated lazily from the fragment's layoutInflater on first access in onCreateView; later
     * reads return the same binding.
     */
    private val binding by lazy {
        DialogPlayerMoreBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (tone.isInPlaylist) {
            binding.actvAddToPlaylist.visibility = View.GONE
        } else {
            binding.actvAddToPlaylist.visibility = View.VISIBLE
        }

        binding.actvAddToPlaylist.setOnClickListener {
            onAddToPlaylist()
            dismiss()
        }
        binding.actvDeleteTune.visibility = if (onDeleteTune != null && tone.isPurchased) View.VISIBLE else View.GONE
        binding.actvDeleteTune.setOnClickListener {
            // When onDeleteTune is null the row is GONE, and the safe call would skip the callback
            // and only close the sheet.
            onDeleteTune?.invoke()
            dismiss()
        }
        binding.actvShareTune.setOnClickListener {
            onShareTune()
            dismiss()
        }
    }
}
