/*
 * Inflates the OverlayEdit layout into itself so this RelativeLayout can be declared in XML. Both
 * constructors attach the inflated views as children and keep the binding only as a local.
 */
package ps.ooredoo.danden.utils.videoEditor.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.databinding.OverlayEditBinding
import ps.ooredoo.danden.R

class TextOverlayControlView : RelativeLayout {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val binding: OverlayEditBinding =
            OverlayEditBinding.inflate(LayoutInflater.from(context), this, true)
    }


    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val binding: OverlayEditBinding =
            OverlayEditBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
