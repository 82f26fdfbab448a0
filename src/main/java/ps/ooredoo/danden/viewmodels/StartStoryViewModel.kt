/*
 * Turns a player controller's playback-state and position flows into UI events on uiStates, and
 * loads each new file path into that player. postVideo uploads the current path and surrounds the
 * request with a loader event and a default event. attachPlayerProxy must run before
 * changePlayerState or seekTo, because the controller is assigned only there.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import player.PlayerViewController
import ps.ooredoo.danden.R
import ps.ooredoo.danden.repositories.MyTunesRepository
import ps.ooredoo.danden.utils.player.PlayerProxy
import playerstate.DefaultEvent
import playerstate.LoaderMessageEvent
import playerstate.PlaybackPositionEvent
import playerstate.StateIconEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import playerstate.BaseEvent
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class StartStoryViewModel : ViewModel() {

    private val _uiStates: MutableStateFlow<BaseEvent?> = MutableStateFlow(DefaultEvent.instanceA)
    val uiStates: StateFlow<BaseEvent?> = _uiStates.asStateFlow()

    /**
     * StateFlow emits only when the value changes, so setting the same path again does not reload
     * the video.
     */
    private val _filePathState: MutableStateFlow<String> = MutableStateFlow("")

    private lateinit var playerProxy: PlayerViewController

    private fun collectFileState() {
        viewModelScope.launch(Dispatchers.Main) {
            // Collecting a StateFlow delivers its current value first, so the initial or
            // already-set path is loaded as soon as the player is attached.
            _filePathState.collect { path ->
                launch {
                    playerProxy.loadVideo(path)
                }
            }
        }
    }

    private fun collectPlayerStates() {
        viewModelScope.launch(Dispatchers.Main) {
            launch {
                playerProxy.playerState.collect { state ->
                    launch {
                        // Not-started and playing show the same icon, and any other state emits
                        // nothing, so the last event stays in place.
                        when (state) {
                            PlayerProxy.PlayerState.NOT_STARTED -> _uiStates.emit(StateIconEvent(R.drawable.play_tap_black))
                            PlayerProxy.PlayerState.IS_PLAYING -> _uiStates.emit(StateIconEvent(R.drawable.play_tap_black))
                            PlayerProxy.PlayerState.IS_PAUSE -> _uiStates.emit(StateIconEvent(R.drawable.ic_play))
                            else -> {}
                        }
                    }
                }
            }
            launch {
                playerProxy.positionState.collect { p ->
                    launch {
                        // Position and duration are read as milliseconds: 15000 of 30000 gives
                        // progress 50, current "00:15" and full "00:30".
                        val progress = if (p.second.toLong() != 0L) {
                            ((p.first.toLong() / p.second.toFloat()) * 100).roundToInt()
                        } else 0
                        val current = "00:" + (p.first.toLong() / 1000).toString().padStart(2, '0')
                        val full = "00:" + (p.second.toLong() / 1000).toString().padStart(2, '0')

                        // No position event is sent while the duration is zero.
                        if (p.second.toLong() != 0L) {
                            PlaybackPositionEvent(progress, current, full).run {
                                _uiStates.emit(this)
                            }
                        }
                    }
                }
            }
        }
    }


    fun attachPlayerProxy(lifecycle: Lifecycle, styledPlayerView: StyledPlayerView) {
        // The collectors start only after this assignment, because both of them read playerProxy.
        playerProxy = PlayerViewController(lifecycle, styledPlayerView)
        collectPlayerStates()
        collectFileState()
    }

    fun changePlayerState() {
        playerProxy.togglePlayback()
    }

    fun currentFilePath(): String {
        return _filePathState.value
    }

    fun setCurrentFilePath(path: String) {
        _filePathState.value = path
    }

    /**
     * The block runs when the LiveData is first observed, and the default event is sent only after
     * the upload response has been emitted.
     */
    fun postVideo(name: String): LiveData<ApiResponse> = liveData {
        _uiStates.emit(LoaderMessageEvent())
        emit(MyTunesRepository.postVideo(_filePathState.value, name))
        _uiStates.emit(DefaultEvent.instanceB)
    }

    // Seeks to the given percentage of the current media duration.
    fun seekTo(i: Int) {
        (i.toFloat() / 100).let {
            // With i = 50 and a duration of 30000, this gives 0.5 × 30000 = 15000, the position
            // the player seeks to.
            it * playerProxy.positionState.value.second.toLong()
        }.roundToLong().run {
            playerProxy.player.seekTo(this)
        }

    }

}
