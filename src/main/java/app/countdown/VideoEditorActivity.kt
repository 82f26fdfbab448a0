package app.countdown

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import editor.VideoEditor
import kotlinx.coroutines.launch
import playerstate.FallbackEvent
import playerstate.PlayerPositionChange
import playerstate.ShowLoaderEvent
import playerstate.StateIconChange
import ps.ooredoo.danden.utils.videoEditor.ui.TextOverlayControlView
import ps.ooredoo.danden.utils.videoEditor.ui.TrimView
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt
import ps.ooredoo.danden.activities.BaseActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.network.Error
import app.network.Success
import com.google.android.exoplayer2.ui.StyledPlayerView
import ps.ooredoo.danden.R
import ps.ooredoo.danden.utils.handleFailure
import ps.ooredoo.danden.viewmodels.EditorViewModel

/**
 * Opens the video FragmentMyTunes picked or recorded (extra "videoPath"), plays it, and uploads it.
 * The editor's two options fill its option frame: trim (TrimView over the video's frames: the
 * chosen range is where the preview starts and stops, and it is cut out before the upload) and a
 * text over the video (TextOverlayControlView: the text shows over the preview and goes to
 * putText). A successful upload ends with RESULT_OK, which makes My Tunes rebuild its pages;
 * cancel ends with RESULT_CANCELED.
 */
class VideoEditorActivity : BaseActivity() {

    private lateinit var editorViewModel: EditorViewModel
    private var trimView: TrimView? = null
    private var overlayView: TextOverlayControlView? = null
    /** The video's length, from its metadata; the trim strip's frames divide it evenly. */
    private var durationMs = 0L
    private var frameCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor)
        editorViewModel = ViewModelProvider(this).get(EditorViewModel::class.java)

        editorViewModel.attachPlayerProxy(lifecycle, findViewById<StyledPlayerView>(R.id.pv))
        intent.getStringExtra(EXTRA_VIDEO_PATH)?.let {
            editorViewModel.attachEditor(VideoEditor(it, File(cacheDir, "editor").apply { mkdirs() }))
            durationMs = durationOf(it)
            editorViewModel.setCurrentFilePath(it)
        }
        findViewById<TextView>(R.id.tv_trim).setOnClickListener { showTrim() }
        findViewById<TextView>(R.id.tv_overlay).setOnClickListener { showTextOverlay() }
        lifecycleScope.launch { editorViewModel.getUiStates().collect { show(it) } }
        lifecycleScope.launch {
            editorViewModel.framesState.collect { frames ->
                frameCount = frames.size
                if (frames.isNotEmpty()) trimView?.setFramesPaths(frames, { it }) { start, end -> onTrimmed(start as Float, end as Float, frames.size) }
            }
        }

        findViewById<ImageView>(R.id.iv_play).setOnClickListener { editorViewModel.changePlayerState() }
        findViewById<SeekBar>(R.id.sb_progress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) editorViewModel.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        findViewById<AppCompatButton>(R.id.btn_upload).setOnClickListener { upload() }
    }

    /** A chosen range is cut out first (split); the cut copy is what postVideo uploads. */
    private fun upload() {
        val trim = trimView
        if (trim != null && trim.endTime != NO_TIME) editorViewModel.split(trim.startTime, trim.endTime) { post() }
        else post()
    }

    private fun post() {
        editorViewModel.postVideo().observe(this) { result ->
            if (result is Success) {
                setResult(Activity.RESULT_OK)
                finish()
            } else if (result is Error) {
                handleFailure(result)
            }
        }
    }

    private fun showOption(view: View) {
        val frame = findViewById<FrameLayout>(R.id.fl_editor_option)
        frame.removeAllViews()
        frame.addView(view)
    }

    /** The trim strip; the first time, the frames it shows are extracted. */
    private fun showTrim() {
        val trim = trimView ?: TrimView(this, null).also {
            trimView = it
            editorViewModel.extractFrames()
        }
        showOption(trim)
    }

    /** The trim range in frames (of count) becomes the preview's start and end and the split's times. */
    private fun onTrimmed(start: Float, end: Float, count: Int) {
        val startSecond = durationMs / 1000F * start / count
        val endSecond = durationMs / 1000F * end / count
        editorViewModel.setStartingPosition(startSecond)
        editorViewModel.setEndPosition(endSecond)
        trimView?.startTime = clock(startSecond)
        trimView?.endTime = clock(endSecond)
    }

    /** The text control; saving shows the text over the preview where the overlay stands and puts it on the video. */
    private fun showTextOverlay() {
        val overlay = overlayView ?: TextOverlayControlView(this, null).also { overlayView = it }
        showOption(overlay)
        val box = findViewById<View>(R.id.ll_overlay)
        val overText = findViewById<TextView>(R.id.tv_over_text)
        overlay.findViewById<View>(R.id.btn_save).setOnClickListener {
            val text = overlay.findViewById<EditText>(R.id.et_overlay).text.toString()
            editorViewModel.text = text
            overText.text = text
            box.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            overlay.findViewById<TextView>(R.id.tv_x).text = box.x.roundToInt().toString()
            overlay.findViewById<TextView>(R.id.tv_y).text = box.y.roundToInt().toString()
            if (text.isNotEmpty()) editorViewModel.putText(box.x, box.y, overText.textSize.roundToInt(), text)
        }
    }

    /** The view model's events: the loader, the play/pause icon, and the position (the preview stops at the trim's end). */
    private fun show(event: Any) {
        val loader = findViewById<ProgressBar>(R.id.pr_player)
        when (event) {
            is ShowLoaderEvent -> loader.visibility = View.VISIBLE
            is FallbackEvent -> loader.visibility = View.GONE
            is StateIconChange -> {
                loader.visibility = View.GONE
                findViewById<ImageView>(R.id.iv_play).setImageResource(event.drawable)
            }
            is PlayerPositionChange -> {
                findViewById<SeekBar>(R.id.sb_progress).progress = event.progress
                findViewById<TextView>(R.id.tv_progress_duration).text = event.currentDuration
                findViewById<TextView>(R.id.tv_total_duration).text = event.totalDuration
                if (durationMs > 0 && frameCount > 0) trimView?.setPosition(event.currentSecond * 1000 * frameCount / durationMs)
                val end = editorViewModel.getEndPosition()
                if (end > 0F && event.currentSecond >= end) editorViewModel.playerProxy.pause()
            }
        }
    }

    companion object {
        const val EXTRA_VIDEO_PATH = "videoPath"
        private const val NO_TIME = "00:00:00"

        /** "HH:MM:SS.mmm", as VideoEditor.split reads it. */
        fun clock(seconds: Float): String {
            val ms = (seconds * 1000).roundToInt()
            return String.format(Locale.ROOT, "%02d:%02d:%02d.%03d", ms / 3_600_000, ms / 60_000 % 60, ms / 1000 % 60, ms % 1000)
        }

        /** The video's length in ms from its metadata, 0 when it cannot be read. */
        fun durationOf(path: String): Long {
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            } catch (e: RuntimeException) {
                0L
            } finally {
                retriever.release()
            }
        }
    }
}
