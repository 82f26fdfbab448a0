/*
 * Listens to the ExoPlayer built by RbtPlayer.load and turns its events into RbtPlayer state
 * changes and PlaybackListener calls. Timeline, track, discontinuity and error events are only
 * logged. Loading and playWhenReady changes update the listener's buffering flag. The ready state
 * starts playback and both pollers unless the owner is paused, and the ended state rewinds and
 * pauses. It shares the owner's paused flag, handlers and runnables and keeps no state of its own.
 */
package player;

import android.os.Handler;
import android.util.Log;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import kotlin.jvm.internal.Intrinsics;

import listener.PlaybackListener;

import com.google.android.exoplayer2.ExoPlayer;

public final class RbtPlayerListener implements Player.Listener
{
    public final RbtPlayer owner;

    public RbtPlayerListener(final RbtPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onTimelineChanged(final Timeline timeline, final int n) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        this.owner.getClass();
        Log.i("RbtPlayer: ", "onTimelineChanged");
    }

    @Override
    public final void onTracksChanged(final Tracks tracks) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        this.owner.getClass();
        Log.i("RbtPlayer: ", "onTracksChanged");
    }

    @Override
    public final void onPositionDiscontinuity(final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int i) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        this.owner.getClass();
        Log.i("RbtPlayer: ", "onPositionDiscontinuity: reason:" + i);
    }

    @Override
    public final void onPlayerError(final PlaybackException ex) {
        Intrinsics.checkNotNullParameter(ex, "error");
        this.owner.getClass();
        // Player errors only reach the log here; startPlaying reports to the listener only the
        // exceptions it catches itself.
        Log.i("RbtPlayer: ", "onPlaybackError: " + ex.getMessage());
    }

    @Override
    public final void onIsLoadingChanged(final boolean b) {
        final RbtPlayer owner = this.owner;
        owner.getClass();
        Log.v("RbtPlayer: ", "RbtPlayer:  onIsLoadingChanged: isLoading=" + b);
        final PlaybackListener listener = owner.listener;
        if (listener != null) {
            // Buffering is shown only while loading and not paused; for example, loading that
            // continues after pause() reports false.
            listener.onBufferingChanged(((b && !owner.paused) ? 1 : 0) != 0);
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(final boolean b, final int n) {
        final RbtPlayer owner = this.owner;
        owner.getClass();
        Log.i("RbtPlayer: ", "onPlayerStateChanged: playWhenReady = " + b);
        final PlaybackListener listener = owner.listener;
        // The loading flag is cleared whenever playWhenReady changes: a request to play clears it,
        // and a pause clears it too.
        if (b) {
            if (listener != null) {
                listener.onBufferingChanged(false);
            }
        }
        else if (listener != null) {
            listener.onBufferingChanged(false);
        }
    }

    @Override
    public final void onPlaybackStateChanged(final int n) {
        final RbtPlayer owner = this.owner;
        owner.getClass();
        Log.i("RbtPlayer: ", "onPlayerStateChanged:  playbackState = " + n);
        // n follows Player.STATE_*: 1 is idle, 2 buffering, 3 ready and 4 ended; idle and
        // buffering are only logged.
        if (n != 1) {
            if (n != 2) {
                final PlaybackListener listener = owner.listener;
                if (n == 3) {
                    Log.v("RbtPlayer: ", "RbtPlayer:  onPrepared: isPaused=" + owner.paused);
                    // When the owner is paused, the ready event starts neither playback nor the
                    // pollers; it only clears the buffering flag.
                    if (!owner.paused) {
                        final ExoPlayer player = owner.player;
                        if (player != null) {
                            // This is where a freshly loaded tone actually starts, since load()
                            // only prepares the player.
                            player.setPlayWhenReady(true);
                        }
                        owner.paused = false;
                        final Handler mainHandler = owner.mainHandler;
                        final ProgressRunnable durationRunnable = owner.durationRunnable;
                        if (durationRunnable != null) {
                            mainHandler.removeCallbacks(durationRunnable);
                            final ProgressRunnable durationRunnable2 = owner.durationRunnable;
                            if (durationRunnable2 != null) {
                                final long progressIntervalMs = owner.progressIntervalMs;
                                // Both pollers restart with remove-then-post, so each has exactly
                                // one pending run.
                                mainHandler.postDelayed(durationRunnable2, progressIntervalMs);
                                final Handler bufferHandler = owner.bufferHandler;
                                final ProgressRunnable bufferRunnable = owner.bufferRunnable;
                                if (bufferRunnable != null) {
                                    bufferHandler.removeCallbacks(bufferRunnable);
                                    final ProgressRunnable bufferRunnable2 = owner.bufferRunnable;
                                    if (bufferRunnable2 != null) {
                                        bufferHandler.postDelayed(bufferRunnable2, progressIntervalMs);
                                        if (listener != null) {
                                            final ExoPlayer player2 = owner.player;
                                            // The duration is sent once per ready event, in
                                            // milliseconds narrowed to int, with 0 when there is
                                            // no player.
                                            final long duration = (player2 != null) ? player2.getDuration() : 0L;
                                            listener.onDurationChanged((int)duration);
                                        }
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("bufferRunnable");
                                    throw null;
                                }
                                else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bufferRunnable");
                                    throw null;
                                }
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("durationRunnable");
                                throw null;
                            }
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("durationRunnable");
                            throw null;
                        }
                    }
                    if (listener != null) {
                        listener.onBufferingChanged(false);
                    }
                }
                else if (n == 4) {
                    Log.i("RbtPlayer: ", "Playback ended!");
                    Log.v("RbtPlayer: ", "RbtPlayer:  onCompletion");
                    // Rewinding and calling pause() leaves the owner paused at 0, so a later startPlaying() with
                    // the same index resumes this player instead of reloading the tone.
                    if (!owner.paused) {
                        final ExoPlayer player3 = owner.player;
                        if (player3 != null) {
                            player3.seekTo(0L);
                        }
                        owner.pause();
                    }
                    if (listener != null) {
                        listener.onPlaybackStopped();
                    }
                }
            }
            else {
                final ExoPlayer player4 = owner.player;
                // The buffering state only logs the buffered percentage; the buffer poller is what
                // reports it to the listener.
                Log.v("RbtPlayer: ", "RbtPlayer:  onBufferingUpdate: percent=" + ((player4 != null) ? player4.getBufferedPercentage() : 0));
            }
        }
        else {
            Log.i("RbtPlayer: ", "ExoPlayer idle!");
        }
    }
}
