/*
 * Backs a video-editing screen by wrapping a player controller and a VideoEditor and turning their
 * flows into UI events on one state flow the screen reads through getUiStates. attachPlayerProxy
 * builds the controller and starts collecting its size, playback-state and position flows, whose
 * values are routed through EditorCollector objects into the on* handlers. Split, frame extraction
 * and text overlay run on viewModelScope and hand their results to collector objects. postVideo
 * uploads the path last given to setCurrentFilePath, with the loader shown during the call.
 * attachPlayerProxy and attachEditor must run before any player or editor call, since both targets
 * are lateinit.
 */
package ps.ooredoo.danden.viewmodels

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ui.StyledPlayerView
import editor.VideoEditor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.network.ApiResponse
import player.PlayerSizeInfo
import player.PlayerViewController
import playerstate.FallbackEvent
import playerstate.OverlayInfoChange
import playerstate.PlayerPositionChange
import playerstate.ShowLoaderEvent
import playerstate.StateIconChange
import ps.ooredoo.danden.R
import ps.ooredoo.danden.repositories.MyTunesRepository
import ps.ooredoo.danden.utils.player.PlayerProxy.PlayerState
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class EditorViewModel : ViewModel() {
    /**
     * Starts at FallbackEvent.instanceA; internal so collector classes in this module can emit
     * onto it.
     */
    internal val _uiStates: MutableStateFlow<Any> = MutableStateFlow(FallbackEvent.instanceA)
    private val uiStates = _uiStates.asStateFlow()
    private lateinit var videoEditor: VideoEditor
    private val _filePathState = MutableStateFlow("")
    /**
     * Held in seconds: changePlayerState multiplies it by 1000 before the millisecond seek.
     */
    private var startingPosition = 0F
    /**
     * A 1:1 ratio with zero sizes until the player reports real dimensions through onSizeInfo.
     */
    val videoSizeState = MutableStateFlow<PlayerSizeInfo>(PlayerSizeInfo(1 to 1, 0F, 0F))
    private var endPosition: Float = 0F
    lateinit var playerProxy: PlayerViewController
    /** The frame images extractFrames wrote (EditorCollector kind 3 hands them on), for the trim strip. */
    val framesState = MutableStateFlow<List<String>>(emptyList())

    /**
     * Must precede split, extractFrames and putText, or reading the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    fun attachEditor(videoEditor: VideoEditor) {
        this.videoEditor = videoEditor
    }

    fun getStartingPosition(): Float = startingPosition

    fun setStartingPosition(startingPosition: Float) {
        this.startingPosition = startingPosition
    }

    fun attachPlayerProxy(lifecycle: Lifecycle, styledPlayerView: StyledPlayerView) {
        playerProxy = PlayerViewController(lifecycle, styledPlayerView)
        collectPlayerStates()
        collectFileState()
    }

    private fun collectFileState() {
    }

    fun getUiStates(): StateFlow<Any> = uiStates

    private fun collectPlayerStates() {
        // Each collect suspends until its flow ends, so every flow gets its own child coroutine
        // and all three run side by side.
        viewModelScope.launch(Dispatchers.IO) {
            launch { playerProxy.sizeInfo.collect(EditorCollector(this@EditorViewModel, 0)) }
            launch { playerProxy.playerState.collect(EditorCollector(this@EditorViewModel, 1)) }
            launch { playerProxy.positionState.collect(EditorCollector(this@EditorViewModel, 2)) }
        }
    }

    suspend fun onSizeInfo(sizeInfo: PlayerSizeInfo) {
        videoSizeState.value = sizeInfo
        _uiStates.emit(OverlayInfoChange(sizeInfo.aspectRation, sizeInfo.realWidth, sizeInfo.realHeight))
    }

    suspend fun onPlayerState(playerState: PlayerState) {
        when (playerState) {
            PlayerState.IS_LOADING -> _uiStates.emit(ShowLoaderEvent())
            PlayerState.IS_PAUSE -> _uiStates.emit(StateIconChange(R.drawable.play))
            else -> _uiStates.emit(StateIconChange(R.drawable.pause))
        }
    }

    suspend fun onPositionChanged(positionState: Pair<Long, Long>) {
        // Both values are milliseconds, as the divisions by 1000 show.
        val (progress, duration) = positionState
        // Same display as the player screen: whole seconds under a fixed "00:" minutes field.
        if (duration != 0L) _uiStates.emit(PlayerPositionChange(((progress / duration.toFloat()) * 100).roundToInt(), progress / 1000F,
            "00:" + (progress / 1000).toString().padStart(2, '0'), "00:" + (duration / 1000).toString().padStart(2, '0')))
    }

    /** extractFrames and putText end by hiding the loader, as postVideo does. */
    suspend fun onEditorActionDone() = _uiStates.emit(FallbackEvent.instanceB)

    fun videoSize() = videoSizeState.value

    var text: String = ""
    fun postVideo(): LiveData<ApiResponse> {
        return liveData {
            _uiStates.emit(ShowLoaderEvent())
            // Uses the path set by setCurrentFilePath, which is empty until that is called.
            emit(MyTunesRepository.postVideo(_filePathState.value, "random"))
            _uiStates.emit(FallbackEvent.instanceB)
        }
    }

    fun split(startTime: String, endTime: String, callback: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // The callback goes to SplitCollector, not to this method, so when it runs depends on
            // that collector.
            videoEditor.split(startTime, endTime).collect(SplitCollector(this@EditorViewModel, callback))
        }
    }

    fun extractFrames() {
        viewModelScope.launch(Dispatchers.IO) {
            videoEditor.extractFrames().collect(EditorCollector(this@EditorViewModel, 3))
        }
    }

    fun putText(x: Float, y: Float, size: Int, text: String) {
        viewModelScope.launch(Dispatchers.IO) {
            videoEditor.putText(x, y, size, text).collect(EditorCollector(this@EditorViewModel, 4))
        }
    }

    fun changePlayerState() {
        Log.wtf("Player Proxy--->", "changePlayerState " + startingPosition + " " + endPosition)
        // Seeks only when a non-zero start lies before the end; otherwise playback toggles from
        // wherever the player is. Example: start 2.5 and end 8 seek to 2500 ms first.
        if (startingPosition != 0F && startingPosition < endPosition)
            seekTo(startingPosition * 1000)
        playerProxy.togglePlayback()
    }

    fun loadVideo(fileUrl: String) {
        playerProxy.loadVideo(fileUrl)
    }

    /**
     * Unlike loadVideo, this also records the path that postVideo uploads.
     */
    fun setCurrentFilePath(path: String) {
        _filePathState.value = path
        playerProxy.loadVideo(path)
    }

    fun seekTo(seekTime: Float) {
        // Takes milliseconds; calls with an Int argument resolve to the percent overload below
        // instead.
        val ms = seekTime.roundToLong()
        playerProxy.player.seekTo(ms)
        Log.wtf("Player Proxy--->", "SeekTo " + seekTime)
    }

    fun seekTo(seekTimePercent: Int) {
        val x = seekTimePercent / 100F
        // Scales by the duration last reported in positionState: 50 percent of 60000 ms seeks to
        // 30000 ms, and a duration of 0 seeks to the start.
        val a = x * playerProxy.positionState.value.second
        playerProxy.player.seekTo(a.roundToLong())
    }

    fun getEndPosition() = endPosition

    fun setEndPosition(endPosition: Float) {
        this.endPosition = endPosition
    }

    public override fun onCleared() {
        super.onCleared()
    }
}
