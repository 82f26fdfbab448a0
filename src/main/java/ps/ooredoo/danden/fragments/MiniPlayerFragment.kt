/*
 * Inflates the mini player layout, finds its progress bar, title, subtitle and control views, and
 * routes taps on the play/pause and forward icons to onClick. Only the root container is kept in a
 * field; the other views are local to onCreateView.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import ps.ooredoo.danden.R

class MiniPlayerFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mini_player, container, false)

        rootView = view.findViewById<View>(R.id.root_mini)

        // These lookups are held only in locals, so nothing outside onCreateView can update the
        // loading bar or the texts.
        val pb_loading = view.findViewById<ProgressBar>(R.id.pb_loading)

        val iv_play_pause = view.findViewById<AppCompatImageView>(R.id.iv_play_pause)
        iv_play_pause.setOnClickListener(this)

        val tv_title = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val tv_subtitle = view.findViewById<AppCompatTextView>(R.id.tv_subtitle)

        val iv_forward = view.findViewById<AppCompatImageView>(R.id.iv_forward)
        iv_forward.setOnClickListener(this)

        // Return the inflated layout
        return view
    }

    override fun onClick(view: View) {
        // Dispatches on the clicked view's id. Only the two icons registered in onCreateView reach
        // this method.
        when (view.id) {
            R.id.iv_play_pause -> throw NullPointerException()
            R.id.iv_forward -> throw NullPointerException()
        }
    }
}
