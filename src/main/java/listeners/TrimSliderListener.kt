package listeners

import adapters.ImageFrameAdapter
import app.databinding.TrimViewBinding
import com.google.android.material.slider.RangeSlider
import ps.ooredoo.danden.utils.videoEditor.ui.TrimView

/**
 * Follows the trim slider of a TrimView: the frames inside the chosen range are highlighted, the
 * moved value goes to onSlideChange and the range's two ends to onBoundariesChanges.
 */
class TrimSliderListener(
    val trimView: TrimView,
    private val onSlideChange: (Any?) -> Any?,
    private val trimBinding: TrimViewBinding,
    private val onBoundariesChanges: (Any?, Any?) -> Any?,
) : RangeSlider.OnChangeListener {
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        val (start, end) = slider.values
        (trimBinding.rvFrames.adapter as ImageFrameAdapter).apply {
            rangeStart = start.toInt()
            rangeEnd = end.toInt()
            notifyDataSetChanged()
        }
        onSlideChange(value)
        onBoundariesChanges(start, end)
    }
}
