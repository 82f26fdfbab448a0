package app.countdown

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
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
 * A successful upload ends with RESULT_OK, which makes My Tunes rebuild its pages; cancel ends
 * with RESULT_CANCELED.
 */
class VideoEditorActivity : BaseActivity() {

    private lateinit var editorViewModel: EditorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor)
        editorViewModel = ViewModelProvider(this).get(EditorViewModel::class.java)

        editorViewModel.attachPlayerProxy(lifecycle, findViewById<StyledPlayerView>(R.id.pv))
        intent.getStringExtra(EXTRA_VIDEO_PATH)?.let { editorViewModel.setCurrentFilePath(it) }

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

    private fun upload() {
        editorViewModel.postVideo().observe(this) { result ->
            if (result is Success) {
                setResult(Activity.RESULT_OK)
                finish()
            } else if (result is Error) {
                handleFailure(result)
            }
        }
    }

    companion object {
        const val EXTRA_VIDEO_PATH = "videoPath"
    }
}
