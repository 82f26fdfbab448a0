/*
 * Presents a bottom sheet built from layout_more_dialogue with three text entries, for adding to a
 * playlist, removing from one and sharing, and routes all their clicks back to this fragment.
 * onCreate applies the custom bottom sheet theme before any view exists. onCreateView inflates the
 * layout and registers the fragment as each entry's listener, and onClick picks the action by the
 * clicked view's ID.
 */
package ps.ooredoo.danden.dialogues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ps.ooredoo.danden.R

class DialogueMore : BottomSheetDialogFragment(), View.OnClickListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, or the theme is not applied to
        // it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.layout_more_dialogue, container, false)
        view.findViewById<AppCompatTextView>(R.id.tv_add_to_playlist).setOnClickListener(this)
        view.findViewById<AppCompatTextView>(R.id.tv_remove_from_playlist).setOnClickListener(this)
        view.findViewById<AppCompatTextView>(R.id.tv_share).setOnClickListener(this)


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TODO()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_add_to_playlist -> TODO()
            R.id.tv_remove_from_playlist -> TODO()
            R.id.tv_share -> TODO()
        }
    }
}
