package ps.ooredoo.danden.utils.videoEditor.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.c0_2
import androidx.navigation.v_2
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
     * Initialised after super() and before the constructor bodies, so setUpViewHolder can already
     * use it.
     */
    private val binding: v_2 = v_2.k(LayoutInflater.from(context), this)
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

    /**
     * Both sliders span 0 to path.size in whole steps, with thumbs at both ends. For 10 frames the
     * values are [0, 10].
     */
    @SuppressLint("SetTextI18n")
    fun setFramesPaths(
            path: List<String>,
            onSlideChange: (Any?) -> Any?,
            onBoundariesChanges: (Any?, Any?) -> Any?
    ) {
        framesAdapter.K.apply {
            framesAdapter.paths.clear()
            framesAdapter.paths.addAll(path)
            framesAdapter.rangeStart = DEFAULT_INDEX
            d(DEFAULT_INDEX, framesAdapter.paths.size)
            framesAdapter.apply { rangeEnd = c0_2.F(path) }
            if (framesAdapter.rangeEnd != DEFAULT_INDEX) d(DEFAULT_INDEX, framesAdapter.paths.size)
            d(DEFAULT_INDEX, path.size)
        }
        (binding.e as RecyclerView).layoutManager = GridLayoutManager(context, path.size)
        (binding.d as RangeSlider).visibility = VISIBLE
        (binding.e as RecyclerView).visibility = VISIBLE
        (binding.c as LinearProgressIndicator).visibility = GONE


        (binding.d as RangeSlider).setValues(DEFAULT_INDEX.toFloat(), path.size.toFloat())
        (binding.d as RangeSlider).stepSize = 0x1.toFloat()
        (binding.d as RangeSlider).valueTo = path.size.toFloat()
        (binding.d as RangeSlider).setLabelFormatter { value -> value.toInt().toString() }
        (binding.d as RangeSlider).minSeparationValue = 0x1.toFloat()
        (binding.d as RangeSlider).trackHeight = 100
        (binding.d as RangeSlider).thumbRadius = 75
        (binding.d as RangeSlider).setCustomThumbDrawablesForValues(R.drawable.trimmer_start, R.drawable.trimmer_end)

        (binding.f as RangeSlider).isEnabled = false
        (binding.f as RangeSlider).setValues(DEFAULT_INDEX.toFloat(), path.size.toFloat())
        (binding.f as RangeSlider).stepSize = 0x1.toFloat()
        (binding.f as RangeSlider).valueTo = path.size.toFloat()
        (binding.f as RangeSlider).trackHeight = 100
        (binding.f as RangeSlider).thumbRadius = 75
        (binding.f as RangeSlider).setCustomThumbDrawablesForValues(R.drawable.seek_line_end, R.drawable.seek_line)

        (binding.d as RangeSlider).E(TrimSliderListener(
            trimView = this,
            onSlideChange = onSlideChange,
            trimBinding = binding,
                onBoundariesChanges = onBoundariesChanges,
        ))
    }

    private fun setUpViewHolder() {
        (binding.e as RecyclerView).adapter = framesAdapter
        startTime = "00:00:00"
        endTime = "00:00:00"
    }

    /**
     * Moves the start thumb of the disabled slider to value, but only while it stays below that
     * slider's end. For [0, 10] and value 4 the result is [4, 10].
     */
    fun setPosition(value: Float) {
        // The list is written back through the values setter below, because editing it alone does
        // not move the thumbs.
        val values: MutableList<Float> = (binding.f as RangeSlider).values
        if (values.size > 0b1) {
            val valueEnd: Float = values[0x1]
            if (value < valueEnd) {
                values[DEFAULT_INDEX] = value
                (binding.f as RangeSlider).values = values
            }
        }

        // When a nonzero value reaches the end, the start returns to the trim slider's current
        // start. With a trim start of 3 and end 10, value 10 gives [3, 10].
        if (value != 0F && value == values[0x1]

        ) {
            values[DEFAULT_INDEX] = (binding.d as RangeSlider).values[DEFAULT_INDEX]
            (binding.f as RangeSlider).values = values
        }
    }

}
