package player;

import android.os.Handler;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.material.datepicker.c_2;

import listener.PlaybackListener;

import playback.AbstractPlayer;
import playback.PlayerImpl;
import playback.PlayerListener;
import playback.PositionInfo;
import playback.Timeline;
import playback.Tracks;

/**
 * Forwards player callbacks to RbtPlayer's PlaybackListener; most callbacks only log, while ready,
 * ended and loading changes drive the owner's state and polling.
 */
public final class RbtPlayerListener implements PlayerListener
{
    public final RbtPlayer owner;

    public RbtPlayerListener(final RbtPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onTimelineChanged(final Timeline timeline, final int n) {
        c_2.j("timeline", timeline);
        this.owner.getClass();
        Log.i("RbtPlayer: ", "onTimelineChanged");
    }

    @Override
    public final void onTracksChanged(final Tracks tracks) {
        c_2.j("tracks", tracks);
        this.owner.getClass();
        Log.i("RbtPlayer: ", "onTracksChanged");
    }

    @Override
    public final void onPositionDiscontinuity(final int i, final PositionInfo oldPosition, final PositionInfo newPosition) {
        c_2.j("oldPosition", oldPosition);
        c_2.j("newPosition", newPosition);
        this.owner.getClass();
        Log.i("RbtPlayer: ", "onPositionDiscontinuity: reason:" + i);
    }

    @Override
    public final void onPlayerError(final ExoPlaybackException ex) {
        c_2.j("error", ex);
        this.owner.getClass();
        Log.i("RbtPlayer: ", "onPlaybackError: " + ex.getMessage());
    }

    @Override
    public final void onIsLoadingChanged(final boolean b) {
        final RbtPlayer owner = this.owner;
        owner.getClass();
        Log.v("RbtPlayer: ", "RbtPlayer:  onIsLoadingChanged: isLoading=" + b);
        final PlaybackListener listener = owner.listener;
        if (listener != null) {
            // Loading is reported only while not paused, so a paused player never reports loading.
            listener.onLoadingChanged(((b && !owner.paused) ? 1 : 0) != 0);
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(final int n, final boolean b) {
        final RbtPlayer owner = this.owner;
        owner.getClass();
        Log.i("RbtPlayer: ", "onPlayerStateChanged: playWhenReady = " + b);
        final PlaybackListener listener = owner.listener;
        // The loading flag is the inverse of playWhenReady: a request to play clears it, a pause
        // sets it.
        if (b) {
            if (listener != null) {
                listener.onLoadingChanged(false);
            }
        }
        else if (listener != null) {
            listener.onLoadingChanged(true);
        }
    }

    @Override
    public final void onPlaybackStateChanged(final int n) {
        final RbtPlayer owner = this.owner;
        owner.getClass();
        Log.i("RbtPlayer: ", "onPlayerStateChanged:  playbackState = " + n);
        // 1 is logged as idle, 2 as buffering, 3 is handled as prepared and 4 as completion; other
        // values only log.
        if (n != 1) {
            if (n != 2) {
                final PlaybackListener listener = owner.listener;
                if (n == 3) {
                    Log.v("RbtPlayer: ", "RbtPlayer:  onPrepared: isPaused=" + owner.paused);
                    // When prepared while not paused, playback starts, both pollers restart one
                    // interval later and the duration is reported once; when paused, only the
                    // loading flag is cleared.
                    if (!owner.paused) {
                        final PlayerImpl player = owner.player;
                        if (player != null) {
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
                                mainHandler.postDelayed(durationRunnable2, progressIntervalMs);
                                final Handler bufferHandler = owner.bufferHandler;
                                final ProgressRunnable bufferRunnable = owner.bufferRunnable;
                                if (bufferRunnable != null) {
                                    bufferHandler.removeCallbacks(bufferRunnable);
                                    final ProgressRunnable bufferRunnable2 = owner.bufferRunnable;
                                    if (bufferRunnable2 != null) {
                                        bufferHandler.postDelayed(bufferRunnable2, progressIntervalMs);
                                        if (listener != null) {
                                            final PlayerImpl player2 = owner.player;
                                            final long duration = (player2 != null) ? player2.getDuration() : 0L;
                                            // Duration is in milliseconds and cast to int like the
                                            // position.
                                            listener.onDurationReady((int)duration);
                                        }
                                        return;
                                    }
                                    c_2.B("bufferRunnable");
                                    throw null;
                                }
                                else {
                                    c_2.B("bufferRunnable");
                                    throw null;
                                }
                            }
                            else {
                                c_2.B("durationRunnable");
                                throw null;
                            }
                        }
                        else {
                            c_2.B("durationRunnable");
                            throw null;
                        }
                    }
                    if (listener != null) {
                        listener.onLoadingChanged(false);
                    }
                }
                else if (n == 4) {
                    Log.i("RbtPlayer: ", "Playback ended!");
                    Log.v("RbtPlayer: ", "RbtPlayer:  onCompletion");
                    // Rewinding and calling c() leaves the owner paused at 0, so a later f() with
                    // the same index resumes this player instead of reloading the tone.
                    if (!owner.paused) {
                        final AbstractPlayer player3 = owner.player;
                        if (player3 != null) {
                            player3.seekTo(0L);
                        }
                        owner.c();
                    }
                    // onCompletion is sent whether or not the owner was paused.
                    if (listener != null) {
                        listener.onCompletion();
                    }
                }
            }
            else {
                final AbstractPlayer player4 = owner.player;
                Log.v("RbtPlayer: ", "RbtPlayer:  onBufferingUpdate: percent=" + ((player4 != null) ? player4.getBufferedPercentage() : 0));
            }
        }
        else {
            Log.i("RbtPlayer: ", "ExoPlayer idle!");
        }
    }
}
