/*
 * Keeps the state of a tone player screen: a playlist of ToneBO items handed to a
 * PlayerViewController, with UI updates published on one StateFlow of loosely typed state objects.
 * attachPlayerProxy has to run before any playback, navigation, seek, release, playlist or bundle
 * call, because it creates the lateinit controller and starts collecting its playlist, player and
 * position flows into onPlayListItem, onPlayerState and onPositionChanged. Those handlers turn
 * controller events into PlayListStateChange, DrawableStateChange, EmptyState or
 * PlaybackPositionState values. Playlist, index, origin flag, position and play state round-trip
 * through a Bundle via currentPlayerStateBundle and preloadStates, and the remaining methods wrap
 * repository calls in LiveData.
 */
package ps.ooredoo.danden.viewmodels

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import player.PlayListItem
import player.PlayerViewController
import playerstate.DrawableStateChange
import playerstate.PlaybackPositionState
import playerstate.PlayListStateChange
import playerstate.EmptyState
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.repositories.DefaultTuneRepository
import ps.ooredoo.danden.repositories.MyTunesRepository
import ps.ooredoo.danden.repositories.ReverseTuneRepository
import ps.ooredoo.danden.repositories.WishlistRepository
import ps.ooredoo.danden.utils.player.PlayerProxy.PlayerState

class PlayerViewModel : ViewModel() {

    /**
     * Typed as Any, so observers must check each value's runtime type; it starts as
     * EmptyState.instanceA until the controller reports something.
     */
    private val _uiStates = MutableStateFlow<Any>(EmptyState.instanceA)

    val uiStates: StateFlow<Any> = _uiStates.asStateFlow()

    val incrementedToneList: HashSet<String> = hashSetOf()

    private var isFromMyTunes = false

    fun setFromMyTunes(isFromMyTunes: Boolean) {
        this.isFromMyTunes = isFromMyTunes
    }

    /**
     * Holds the index of the item the controller last reported, and stays -1 until the first
     * playlist event arrives.
     */
    var currentPosition = -1

    private val toneStateFlow = MutableStateFlow<ToneBO?>(null)

    val toneListStateFlow = MutableStateFlow(arrayListOf<ToneBO>())

    fun currentTone(): ToneBO? {
        return toneStateFlow.value
    }

    fun tones(): List<ToneBO> {
        return toneListStateFlow.value
    }

    private lateinit var playerProxy: PlayerViewController

    fun attachPlayerProxy(lifecycle: Lifecycle, styledPlayerView: StyledPlayerView) {
        playerProxy = PlayerViewController(lifecycle, styledPlayerView)

        collectPlayerStates()
    }

    private fun collectPlayerStates() {
        // Each flow gets its own child coroutine on the main dispatcher, so a collector that is
        // suspended does not hold up the other two.
        viewModelScope.launch(Dispatchers.Main) {
            launch { playerProxy.playListItems.collect(PlayerCollector(this@PlayerViewModel, 0)) }
            launch { playerProxy.playerState.collect(PlayerCollector(this@PlayerViewModel, 1)) }
            launch {
                playerProxy.positionState.collect(PlayerCollector(this@PlayerViewModel, 2))
            }
        }
    }

    suspend fun onPlayListItem(playListItem: PlayListItem) {
        // The tone is published first, so during the 10 ms pause currentTone() already returns the
        // new item before uiStates receives the PlayListStateChange.
        toneStateFlow.value = playListItem.tag as ToneBO?
        delay(10)
        playListItem.also{
            currentPosition = it.index
            _uiStates.value = PlayListStateChange(it.index, it.tag as ToneBO?, it.hasNext, it.hasPrevious)
        }
    }

    suspend fun onPlayerState(playerState: PlayerState) {
        when (playerState) {
            // NOT_STARTED and IS_PAUSE both show the play icon, and loading emits
            // EmptyState.instanceB in place of an icon.
            PlayerState.NOT_STARTED -> _uiStates.emit(DrawableStateChange(R.drawable.play))
            PlayerState.IS_LOADING -> _uiStates.emit(EmptyState.instanceB)
            PlayerState.IS_PAUSE -> _uiStates.emit(DrawableStateChange(R.drawable.play))
            PlayerState.IS_PLAYING -> _uiStates.emit(DrawableStateChange(R.drawable.pause))
        }
    }

    suspend fun onPositionChanged(positionState: Pair<Long, Long>) {
        val duration = positionState.second
        val progress = positionState.first
        // Example: 7500 ms of 30000 gives 25. The zero check is needed because a float division by
        // zero yields NaN, and roundToInt throws on NaN.
        val percent = if (duration != 0L) ((progress / duration.toFloat()) * 100).roundToInt() else 0
        // positions are in milliseconds, shown as whole seconds
        val progressText = (positionState.first / 1000).toString().padStart(2, '0')
        val durationText = (positionState.second / 1000).toString().padStart(2, '0')

        val progressSeconds = "00:" + progressText
        val durationSeconds = "00:" + durationText


        // No state is emitted while the duration is still 0, so the previous position stays on
        // screen.
        if (duration != 0L) {
            _uiStates.emit(
                PlaybackPositionState(
                    percent,
                    progressSeconds,
                    durationSeconds
                )
            )
        }
    }

    fun changePlayerState() {
        playerProxy.togglePlayback()
    }

    fun nextVideo() {
        playerProxy.player.let { player ->
            kotlin.run {
                // ExoPlayer reports -1 (C.INDEX_UNSET) when there is no next item. The position is
                // reset to zero before seeking, and C.TIME_UNSET seeks to the new item's default
                // start.
                if (player.nextWindowIndex != -1) {
                    playerProxy.positionState.value = 0L to 0L
                    player.nextWindowIndex.takeIf { it != C.INDEX_UNSET }?.let { player.seekTo(it, C.TIME_UNSET) }
                }
            }
        }
    }

    fun previousVideo() {
        playerProxy.player.let { player: ExoPlayer ->
            kotlin.run {
                if (player.previousWindowIndex != -1) {
                    playerProxy.positionState.value = 0L to 0L
                    player.previousWindowIndex.takeIf { it != C.INDEX_UNSET }
                        ?.let { player.seekTo(it, C.TIME_UNSET) }
                }
            }
        }
    }

    fun release() {
        // Cancels the attached callback if one exists, then releases the ExoPlayer, which cannot
        // be used after this call.
        playerProxy.attachedCallback?.cancel()
        playerProxy.player.release()
    }

    fun setTones(tonesBO: ArrayList<ToneBO>, index: Int = 0, isFromMyTunes: Boolean = false, trackSate: Long = 0L) {
        // Cache value
        toneListStateFlow.value = tonesBO

        viewModelScope.launch {
            playerProxy.setPlaylist(tonesBO, { tone -> tone.ringToneUrl ?: "" }, index, trackSate)
        }

        this.isFromMyTunes = isFromMyTunes

    }

    /**
     * The keys read here must match those written by currentPlayerStateBundle, and playback
     * resumes only when PLAYER_STATE was saved as true.
     */
    fun preloadStates(bundle: Bundle) {
        bundle.getParcelableArrayList<ToneBO>("toneListName")?.let { list ->
            setTones(list, bundle.getInt("position"), bundle.getBoolean("isFromMyTunes"), bundle.getLong("TRACK_STATE"))
            if (bundle.getBoolean("PLAYER_STATE")) {
                viewModelScope.launch {
                    playerProxy.play()
                }
            }
        }
    }

    fun currentPlayerStateBundle(): Bundle {
        return Bundle().apply {
            // This is a shallow copy, so later changes to the cached list do not alter the bundle,
            // but the ToneBO objects are shared.
            putParcelableArrayList("toneListName", ArrayList(toneListStateFlow.value))
            // An unset index of -1 is saved as 0 so that a restore starts at the first tone.
            putInt("position", if (currentPosition == -1) 0 else currentPosition)
            putBoolean("isFromMyTunes", isFromMyTunes)
            putLong("TRACK_STATE", playerProxy.positionState.value.first)
            putBoolean("PLAYER_STATE", playerProxy.playerState.value == PlayerState.IS_PLAYING)
        }
    }

    fun seekTo(percent: Int) {
        playerProxy.let { player->
            val duration = player.positionState.value.second
            // Example: 50 percent of a 30000 ms duration gives 15000.0, which rounds to a seek to
            // 15000 ms; a zero duration always seeks to 0.
            val seekPosition = percent.toFloat() / 100 * duration
            val millis = seekPosition.roundToLong()
            player.player.seekTo(millis)
        }
    }


    /**
     * Each call returns a new LiveData that runs its repository call once it is observed and then
     * emits the result.
     */
    fun setDefaultTuneResponseLiveData(jsonObject: JsonObject) =
        liveData { emit(DefaultTuneRepository.defaultTune(jsonObject)) }
    fun reverseTuneResponseLiveData(jsonObject: JsonObject) =
        liveData { emit(ReverseTuneRepository.reverseTune(jsonObject)) }
    fun getToneInfo(jsonObject: JsonObject) =
        liveData { emit(MyTunesRepository.getToneInfo(jsonObject)) }
    fun removeFromWishList(jsonObject: JsonObject) =
        liveData { emit(WishlistRepository.removeFromWishList(jsonObject)) }
    fun addToWishlistLiveData(jsonObject: JsonObject) =
        liveData { emit(WishlistRepository.addToWishlist(jsonObject)) }
    fun addTuneToPlaylistResponseLiveData(jsonObject: JsonObject) =
        liveData { emit(MyTunesRepository.addTunesToPlaylist(jsonObject)) }
    fun removeFromPlaylistResponseLiveData(jsonObject: JsonObject) =
        liveData { emit(MyTunesRepository.removeFromPlaylist(jsonObject)) }

    fun isFromMyTunes() = isFromMyTunes

    fun modifyToneAt(position: Int, modifier: ToneBO.()->Unit) {
        val list = toneListStateFlow.value
        // The tone is changed in place and no new list is assigned, so toneListStateFlow
        // collectors are not notified; a position at or past the list's size is ignored.
        if (list.isNotEmpty() && list.size>position) {
            list[position].modifier()
        }
    }
}
