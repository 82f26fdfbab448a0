/*
 * Ties a PlayerViewController's playback polling to a lifecycle. While the owner is resumed, a
 * coroutine publishes (position, duration) into positionState every 500 ms. The same loop restores
 * a saved position after a reset and rewinds and pauses at the end of the media. onStop pauses and
 * cancels the loop, and onDestroy also releases the player.
 */
package ps.ooredoo.danden.utils.player

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.PlayerViewController

class AttachObserversObserver(private val proxy: PlayerViewController) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Cancelling any earlier loop first keeps a single poller running across repeated resumes.
        proxy.attachedCallback?.cancel()
        proxy.attachedCallback = proxy.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            // Cancellation also takes effect at delay and withContext, so the loop exits promptly
            // after cancel.
            while (coroutineContext[Job]?.isActive != false) {
                // All player reads and writes happen on the main thread, while the IO dispatcher
                // only hosts the waiting between polls.
                withContext(Dispatchers.Main) {
                    if (proxy.positionState.value.second <= 0L) {
                        proxy.playerState.value = PlayerProxy.PlayerState.IS_LOADING
                    }
                    val player = proxy.player
                    // A position of 0 with a stored pair other than (0, 0) means the player was
                    // reset, so it seeks back to the stored position.
                    if (player.currentPosition == 0L) {
                        if (proxy.positionState.value != Pair(0L, 0L)) {
                            player.seekTo(proxy.positionState.value.first)
                        }
                    }
                    proxy.positionState.emit(Pair(player.currentPosition, player.duration))
                    // For example, at position 30000 with duration 30000, playback rewinds to 0,
                    // pauses and resets the stored pair to (0, 0).
                    if (player.duration > 0L && player.currentPosition >= player.duration) {
                        player.seekTo(0L)
                        proxy.pause()
                        proxy.positionState.value = Pair(0L, 0L)
                    }
                }
                delay(500)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        proxy.pause()
        proxy.attachedCallback?.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        proxy.attachedCallback?.cancel()
        proxy.attachedCallback?.cancel()
        proxy.player.release()
        super.onDestroy(owner)
    }

}
