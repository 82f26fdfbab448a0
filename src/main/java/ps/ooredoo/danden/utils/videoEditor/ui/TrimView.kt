/*
 * Shows video frames in a row under two range sliders: rsTrim, which the user drags to pick a
 * frame range, and rsSeek, a disabled slider that tracks playback. The binding is inflated during
 * construction, and setUpViewHolder attaches the frame adapter. setFramesPaths must then be called
 * to fill the adapter, size both sliders to the frame count, and swap the loading indicator for
 * the frames. It also registers a TrimSliderListener built with the given callbacks. setPosition
 * moves the seek slider's start thumb.
 */
package ps.ooredoo.danden.utils.videoEditor.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.databinding.TrimViewBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ImageFrameAdapter
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.slider.RangeSlider
import listeners.TrimSliderListener
import ps.ooredoo.danden.R

class TrimView : RelativeLayout {
    private val framesAdapter: ImageFrameAdapter = ImageFrameAdapter()
    /**
     * Property initializers run after the super constructor and before each constructor body, so
     * context is set here and binding exists when setUpViewHolder runs.
     */
    private val binding: TrimViewBinding = TrimViewBinding.inflate(LayoutInflater.from(context), this)
    var startTime: String = "00:00:00"
    var endTime: String = "00:00:00"
    private var positionEnd: Float = 0F
    private var positionStart: Float = 0F

    companion object {
        const val DEFAULT_INDEX = 0
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUpViewHolder()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setUpViewHolder()
    }

    @SuppressLint("SetTextI18n")
    fun setFramesPaths(
            path: List<String>,
            onSlideChange: (Any?) -> Any?,
            onBoundariesChanges: (Any?, Any?) -> Any?
    ) {
        framesAdapter.apply {
            framesAdapter.paths.clear()
            framesAdapter.paths.addAll(path)
            framesAdapter.rangeStart = DEFAULT_INDEX
            notifyItemRangeChanged(DEFAULT_INDEX, framesAdapter.paths.size)
            // rangeEnd becomes the last frame index: 9 for ten frames, or -1 for an empty list.
            framesAdapter.apply { rangeEnd = path.lastIndex }
            if (framesAdapter.rangeEnd != DEFAULT_INDEX) notifyItemRangeChanged(DEFAULT_INDEX, framesAdapter.paths.size)
            notifyItemRangeChanged(DEFAULT_INDEX, path.size)
        }
        // A span count equal to the frame count puts every frame in one row. An empty list gives
        // span count 0, which GridLayoutManager rejects.
        binding.rvFrames.layoutManager = GridLayoutManager(context, path.size)
        binding.rsTrim.visibility = VISIBLE
        binding.rvFrames.visibility = VISIBLE
        binding.lpiFramesLoading.visibility = GONE


        // The slider runs from 0 to path.size, not lastIndex, so ten frames give thumbs at 0 and
        // 10.
        binding.rsTrim.setValues(DEFAULT_INDEX.toFloat(), path.size.toFloat())
        binding.rsTrim.stepSize = 0x1.toFloat()
        binding.rsTrim.valueTo = path.size.toFloat()
        binding.rsTrim.setLabelFormatter { value -> value.toInt().toString() }
        binding.rsTrim.setMinSeparationValue(0x1.toFloat())
        binding.rsTrim.trackHeight = 100
        binding.rsTrim.thumbRadius = 75
        binding.rsTrim.setThumbTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.pinkish_red)))

        // rsSeek is disabled, so the user cannot drag it. It moves only through setPosition.
        binding.rsSeek.isEnabled = false
        binding.rsSeek.setValues(DEFAULT_INDEX.toFloat(), path.size.toFloat())
        binding.rsSeek.stepSize = 0x1.toFloat()
        binding.rsSeek.valueTo = path.size.toFloat()
        binding.rsSeek.trackHeight = 100
        binding.rsSeek.thumbRadius = 75
        binding.rsSeek.setThumbTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)))

        // addOnChangeListener adds rather than replaces, so each call of setFramesPaths registers
        // one more listener.
        binding.rsTrim.addOnChangeListener(TrimSliderListener(
            trimView = this,
            onSlideChange = onSlideChange,
            trimBinding = binding,
                onBoundariesChanges = onBoundariesChanges,
        ))
    }

    private fun setUpViewHolder() {
        binding.rvFrames.adapter = framesAdapter
        startTime = "00:00:00"
        endTime = "00:00:00"
    }

    /**
     * The start thumb moves to value only while it stays below the end thumb. With values [2, 10],
     * value 5 gives [5, 10]. Value 10 skips the first block but matches the end, so the start
     * thumb resets to rsTrim's start, e.g. 2.
     */
    fun setPosition(value: Float) {
        val values: MutableList<Float> = binding.rsSeek.values
        if (values.size > 0b1) {
            val valueEnd: Float = values[0x1]
            if (value < valueEnd) {
                values[DEFAULT_INDEX] = value
                binding.rsSeek.values = values
            }
        }

        if (value != 0F && value == values[0x1]

        ) {
            values[DEFAULT_INDEX] = binding.rsTrim.values[DEFAULT_INDEX]
            binding.rsSeek.values = values
        }
    }

}
