/*
 * Plays one tone at a time from a list of ToneBO entries and reports progress, buffering and
 * errors to an optional PlaybackListener. Callers fill tones, set currentIndex and call
 * startPlaying. If the player is paused on the same index and still present, startPlaying resumes
 * it; otherwise it releases the old player and builds a new one with load. RbtPlayerListener
 * reacts to player events: it starts playback and the two 200 ms pollers once the player is ready,
 * and rewinds and pauses at the end. pause, release and destroy stop the pollers.
 */
package player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.http.ContextProvider;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import java.util.ArrayList;

import listener.PlaybackListener;

import com.google.android.exoplayer2.ExoPlayer;

import ps.ooredoo.danden.App;
import ps.ooredoo.danden.models.ToneBO;


public final class RbtPlayer
{
    public final ProgressRunnable bufferRunnable;

    public final Handler bufferHandler;

    public final ProgressRunnable durationRunnable;

    /**
     * Period in milliseconds shared by both pollers; ProgressRunnable and RbtPlayerListener read
     * it from here.
     */
    public final long progressIntervalMs;

    public final Handler mainHandler;

    public final RbtPlayerListener playerListener;

    /**
     * Filled by callers. startPlaying reads the entry at currentIndex, and an index out of range
     * ends in its catch block.
     */
    public ArrayList<ToneBO> tones;

    /**
     * Index of the tone the current player was built for. Both it and currentIndex start at 0, but
     * the first start still loads because paused is false.
     */
    public int lastPlayedIndex;

    public final PlaybackListener listener;

    public int currentIndex;

    /**
     * Set by pause() and cleared by startPlaying and destroy. RbtPlayerListener reads it to decide
     * whether a ready player starts and whether loading counts as buffering.
     */
    public boolean paused;

    public boolean released;

    /**
     * Null before the first load and after destroy(); release() leaves the released instance here.
     */
    public ExoPlayer player;

    public RbtPlayer(final PlaybackListener listener) {
        this.listener = listener;
        this.tones = new ArrayList<>();
        this.progressIntervalMs = 200L;
        // Both handlers run on the main looper, so polls, reschedules and removals all happen on
        // the main thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.bufferHandler = new Handler(Looper.getMainLooper());
        this.durationRunnable = new ProgressRunnable(this, 0);
        this.bufferRunnable = new ProgressRunnable(this, 1);
        this.playerListener = new RbtPlayerListener(this);
    }

    /**
     * Releases the player and drops the reference; afterwards isIdle() returns true and startPlaying() loads the
     * tone anew.
     */
    public final void destroy() {
        Log.v("RbtPlayer: ", "RbtPlayer:  destroy");
        this.release();
        this.paused = false;
        this.player = null;
    }

    public final boolean isIdle() {
        // A released but not destroyed player is still non-null, so isIdle() stays false unless
        // paused is set.
        return this.paused || this.player == null;
    }

    public final void pause() {
        Log.v("RbtPlayer: ", "RbtPlayer:  pause");
        // Set before playWhenReady changes, so RbtPlayerListener's callbacks triggered by it
        // already see the owner as paused.
        this.paused = true;
        final Handler mainHandler = this.mainHandler;
        final ProgressRunnable durationRunnable = this.durationRunnable;
        if(durationRunnable != null) {
            // Only the position poller stops; the buffer poller keeps reporting the buffered
            // percentage while paused.
            mainHandler.removeCallbacks(durationRunnable);
            final ExoPlayer player = this.player;
            if(player != null) {
                player.setPlayWhenReady(false);
            }
            final PlaybackListener listener = this.listener;
            if(listener != null) {
                listener.onPlaylistChanged();
            }
            if(listener != null) {
                listener.onBufferingChanged(false);
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("durationRunnable");
        throw null;
    }

    /**
     * Builds a new player for the given URI and stores it in this.player; startPlaying() releases the
     * previous one with release() before calling this.
     */
    public final void load(final Uri uri) {
        final App app = App.instance;
        // Adaptive track selection and the default load control replace the builder's defaults for
        // this player.
        final DefaultTrackSelector trackSelector = new DefaultTrackSelector(ContextProvider.getApp(), DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT, new AdaptiveTrackSelection.Factory());
        final DefaultLoadControl loadController = new DefaultLoadControl();
        final App context = ContextProvider.getApp();
        final App context2 = ContextProvider.getApp();
        final ExoPlayer.Builder reverseTuneApiHolder2 = new ExoPlayer.Builder(context2);
        reverseTuneApiHolder2.setTrackSelector(trackSelector);
        reverseTuneApiHolder2.setLoadControl(loadController);
        this.player = reverseTuneApiHolder2.build();
        final App context3 = ContextProvider.getApp();
        // A progressive source reads the URI as one file, and the default extractors detect its
        // container format.
        final ProgressiveMediaSource.Factory sourceFactory = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context3), new DefaultExtractorsFactory());
        final MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(uri);
        final MediaItem mediaItem = mediaItemBuilder.build();
        final ProgressiveMediaSource mediaSource = sourceFactory.createMediaSource(mediaItem);
        final ExoPlayer player = this.player;
        if(player != null) {
            player.setMediaSource(mediaSource);
        }
        final ExoPlayer player2 = this.player;
        if(player2 != null) {
            // The listener is attached before prepare(), so the ready-state event that actually
            // starts playback is not missed.
            player2.addListener(this.playerListener);
        }
        final ExoPlayer player3 = this.player;
        if(player3 != null) {
            player3.prepare();
        }
    }

    /**
     * Resets the listener's position, buffer and loading to zero, stops both pollers and releases
     * the player; the player field itself is kept, destroy() clears it.
     */
    public final void release() {
        Log.v("RbtPlayer: ", "RbtPlayer:  release");
        final PlaybackListener listener = this.listener;
        if(listener != null) {
            // Zeros are reported first, so the listener resets even when no player exists yet.
            listener.onPlaybackProgress(0);
        }
        if(listener != null) {
            listener.onSecondaryProgress(0);
        }
        if(listener != null) {
            listener.onBufferingChanged(false);
        }
        final Handler mainHandler = this.mainHandler;
        final ProgressRunnable durationRunnable = this.durationRunnable;
        if(durationRunnable != null) {
            mainHandler.removeCallbacks(durationRunnable);
            final Handler bufferHandler = this.bufferHandler;
            final ProgressRunnable bufferRunnable = this.bufferRunnable;
            if(bufferRunnable != null) {
                bufferHandler.removeCallbacks(bufferRunnable);
                final ExoPlayer player = this.player;
                if(player != null) {
                    // The listener is detached before release, so no callbacks from the released
                    // player reach RbtPlayerListener.
                    player.removeListener(this.playerListener);
                }
                final ExoPlayer player2 = this.player;
                if(player2 != null) {
                    player2.release();
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bufferRunnable");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("durationRunnable");
        throw null;
    }

    public final void startPlaying() {
        final boolean paused = this.paused;
        final int noValue = 0;
        final PlaybackListener listener = this.listener;
        // Resuming needs all three conditions. For example, after tone 2 ends it is rewound and
        // paused, so with currentIndex still 2 that player is reused; if currentIndex became 3,
        // the tone is reloaded.
        if(paused && this.player != null && this.lastPlayedIndex == this.currentIndex) {
            Log.v("RbtPlayer: ", "RbtPlayer:  startPlaying from pause");
            this.paused = false;
            final ExoPlayer player = this.player;
            if(player != null) {
                // No prepare is needed here, because the player kept its media and position.
                player.setPlayWhenReady(true);
            }
            if(listener != null) {
                final ExoPlayer player2 = this.player;
                int buffered;
                if(player2 != null) {
                    buffered = player2.getBufferedPercentage();
                }
                else {
                    buffered = noValue;
                }
                // Buffer and position are pushed at once, so the listener has current values
                // before the first poll, 200 ms later.
                listener.onSecondaryProgress(buffered);
            }
            if(listener != null) {
                final ExoPlayer player3 = this.player;
                long position = 0L;
                if(player3 != null) {
                    position = player3.getCurrentPosition();
                }
                listener.onPlaybackProgress((int)position);
            }
            final Handler mainHandler = this.mainHandler;
            final ProgressRunnable durationRunnable = this.durationRunnable;
            if(durationRunnable != null) {
                // Both pollers restart because pause() stopped the position poller; removing first
                // keeps each one to a single pending post.
                mainHandler.removeCallbacks(durationRunnable);
                final long progressIntervalMs = this.progressIntervalMs;
                mainHandler.postDelayed(durationRunnable, progressIntervalMs);
                final Handler bufferHandler = this.bufferHandler;
                final ProgressRunnable bufferRunnable = this.bufferRunnable;
                if(bufferRunnable != null) {
                    bufferHandler.removeCallbacks(bufferRunnable);
                    bufferHandler.postDelayed(bufferRunnable, progressIntervalMs);
                    if(listener != null) {
                        listener.onPlaylistChanged();
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bufferRunnable");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("durationRunnable");
            throw null;
        }
        try {
            final String toneCode = ((ToneBO)this.tones.get(this.currentIndex)).getToneCode();
            if(toneCode != null && listener != null) {
                // onTonePlaybackStarted is sent only for a non-null tone code, and before the previous
                // player is released.
                listener.onTonePlaybackStarted(toneCode);
            }
            Log.v("RbtPlayer: ", "RbtPlayer:  startPlaying from new");
            this.paused = false;
            // The old player is released before load() builds the new one, since load() overwrites the
            // player field.
            this.release();
            // This buffer reset and the buffering flag of true are sent after release(), which had
            // just sent buffering false.
            if(listener != null) {
                listener.onSecondaryProgress(0);
            }
            if(listener != null) {
                listener.onBufferingChanged(true);
            }
            // Reads tones at currentIndex a second time; an index error here or any exception from
            // load() lands in the catch block.
            final Uri parse = Uri.parse(((ToneBO)this.tones.get(this.currentIndex)).getRingToneUrl());
            Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
            this.load(parse);
            // lastPlayedIndex advances only once load() returns, so a failed load never enables
            // resume for that index.
            this.lastPlayedIndex = this.currentIndex;
            if(listener != null) {
                listener.onPlaylistChanged();
            }
        }
        catch(Exception cause) {
            // destroy() stops both pollers and releases and clears any player, so isIdle() is true
            // before the error is reported.
            this.destroy();
            if(listener != null) {
                listener.onPlaybackError(cause);
            }
        }
    }
}
