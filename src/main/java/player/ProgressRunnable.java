/*
 * A repeating poll task for RbtPlayer. Each run reads the position or the buffered percentage from
 * the owner's player, passes it to the owner's PlaybackListener, and posts itself again after the
 * owner's interval. RbtPlayer creates one of each type and starts and stops them on its two
 * main-looper handlers. Because every run reschedules itself, a loop continues until the owner
 * removes its callback.
 */
package player;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

import listener.PlaybackListener;

import com.google.android.exoplayer2.ExoPlayer;

public final class ProgressRunnable implements Runnable
{
    /**
     * 0 selects position polling; RbtPlayer creates the buffer poller with 1.
     */
    public final int type;

    public final RbtPlayer owner;

    public ProgressRunnable(RbtPlayer rbtPlayer, int n) {
        this.type = n;
        this.owner = rbtPlayer;
    }

    @Override
    public final void run() {
        // 0 reports the playback position, any other type the buffered percentage
        switch (type) {
            default: {
                final RbtPlayer owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                final PlaybackListener listener = owner.listener;
                if (listener != null) {
                    final ExoPlayer player = owner.player;
                    // With no player the listener is told 0 rather than the call failing.
                    final int buffered = (player != null) ? player.getBufferedPercentage() : 0;
                    listener.onSecondaryProgress(buffered);
                }
                final Handler bufferHandler = owner.bufferHandler;
                final ProgressRunnable bufferRunnable = owner.bufferRunnable;
                if (bufferRunnable != null) {
                    // Removing before posting keeps at most one pending copy on the handler, even
                    // if another path has posted this task too.
                    bufferHandler.removeCallbacks(bufferRunnable);
                    // The runnable posts its own instance from the owner, so the delay between
                    // reports is the owner's progressIntervalMs, 200 ms.
                    bufferHandler.postDelayed(bufferRunnable, owner.progressIntervalMs);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bufferRunnable");
                throw null;
            }
            case 0: {
                final RbtPlayer owner2 = this.owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                final PlaybackListener listener2 = owner2.listener;
                if (listener2 != null) {
                    final ExoPlayer player2 = owner2.player;
                    final long position = (player2 != null) ? player2.getCurrentPosition() : 0L;
                    // The position in milliseconds is narrowed to int, which holds up to about
                    // 24.8 days before it wraps.
                    listener2.onPlaybackProgress((int)position);
                }
                final Handler mainHandler = owner2.mainHandler;
                final ProgressRunnable durationRunnable = owner2.durationRunnable;
                if (durationRunnable != null) {
                    mainHandler.removeCallbacks(durationRunnable);
                    // Position polls use mainHandler, the same handler that pause() clears, so
                    // pausing stops this loop but not the buffer loop.
                    mainHandler.postDelayed(durationRunnable, owner2.progressIntervalMs);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("durationRunnable");
                throw null;
            }
        }
    }
}
