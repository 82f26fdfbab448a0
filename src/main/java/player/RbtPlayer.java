package player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.http.ContextProvider;

import com.google.android.material.datepicker.c_2;

import datasource.DataSourceFactory;

import extractor.ExtractorsFactory;

import java.util.ArrayList;

import listener.PlaybackListener;

import playback.AbstractPlayer;
import playback.LoadController;
import playback.MediaItem;
import playback.PlayerImpl;
import playback.ReverseTuneApiHolder;
import playback.ToneItemBinding;
import playback.ValueSupplier;

import ps.ooredoo.danden.App;
import ps.ooredoo.danden.models.ToneBO;

import selection.AdaptiveSelectionFactory;

import source.ProgressiveSource;
import source.ProgressiveSourceFactory;

import trackselection.SelectionParameters;
import trackselection.TrackSelector;

/**
 * Plays one tone from tones at a time, selected by currentIndex, and reports position, buffer
 * percentage, loading, duration and completion to an optional listener.
 */
public final class RbtPlayer
{
    public final ProgressRunnable bufferRunnable;

    public final Handler bufferHandler;

    public final ProgressRunnable durationRunnable;

    /**
     * 200 ms between polls, about five position and buffer updates per second.
     */
    public final long progressIntervalMs;

    public final Handler mainHandler;

    public final RbtPlayerListener playerListener;

    public ArrayList tones;

    public int lastPlayedIndex;

    public final PlaybackListener listener;

    public int currentIndex;

    public boolean paused;

    public boolean released;

    public PlayerImpl player;

    public RbtPlayer(final PlaybackListener listener) {
        this.listener = listener;
        this.tones = new ArrayList();
        this.progressIntervalMs = 200L;
        // Both handlers use the main looper, so the pollers run on the main thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.bufferHandler = new Handler(Looper.getMainLooper());
        this.durationRunnable = new ProgressRunnable(this, 0);
        this.bufferRunnable = new ProgressRunnable(this, 1);
        this.playerListener = new RbtPlayerListener(this);
    }

    /**
     * Releases the player and drops the reference; afterwards b() returns true and f() loads the
     * tone anew.
     */
    public final void a() {
        Log.v("RbtPlayer: ", "RbtPlayer:  destroy");
        this.e();
        this.paused = false;
        this.player = null;
    }

    /**
     * True when nothing is playing: paused, or no player created yet or already destroyed.
     */
    public final boolean b() {
        return this.paused || this.player == null;
    }

    /**
     * Only the position poller stops; the buffer poller keeps posting while paused.
     */
    public final void c() {
        Log.v("RbtPlayer: ", "RbtPlayer:  pause");
        this.paused = true;
        final Handler mainHandler = this.mainHandler;
        final ProgressRunnable durationRunnable = this.durationRunnable;
        if(durationRunnable != null) {
            mainHandler.removeCallbacks(durationRunnable);
            final PlayerImpl player = this.player;
            if(player != null) {
                player.setPlayWhenReady(false);
            }
            final PlaybackListener listener = this.listener;
            if(listener != null) {
                listener.onPlayStateChanged();
            }
            if(listener != null) {
                listener.onLoadingChanged(false);
            }
            return;
        }
        c_2.B("durationRunnable");
        throw null;
    }

    /**
     * Builds a new player for the given URI and stores it in this.player; f() releases the
     * previous one with e() before calling this.
     */
    public final void d(final Uri uri) {
        final Object ordering = TrackSelector.ordering;
        final App app = App.instance;
        final TrackSelector trackSelector = new TrackSelector(ContextProvider.getApp(), SelectionParameters.DEFAULT, new AdaptiveSelectionFactory());
        final LoadController loadController = new LoadController();
        final App context = ContextProvider.getApp();
        final ReverseTuneApiHolder reverseTuneApiHolder = new ReverseTuneApiHolder(context);
        com.bumptech.glide.d_2.h(true ^ reverseTuneApiHolder.built);
        reverseTuneApiHolder.built = true;
        this.player = new PlayerImpl(reverseTuneApiHolder);
        final App context2 = ContextProvider.getApp();
        final ReverseTuneApiHolder reverseTuneApiHolder2 = new ReverseTuneApiHolder(context2);
        com.bumptech.glide.d_2.h(true ^ reverseTuneApiHolder2.built);
        final ValueSupplier f = new ValueSupplier(0, trackSelector);
        reverseTuneApiHolder2.trackSelectorSupplier = f;
        com.bumptech.glide.d_2.h(true ^ reverseTuneApiHolder2.built);
        final ValueSupplier f2 = new ValueSupplier(1, loadController);
        reverseTuneApiHolder2.loadControlSupplier = f2;
        com.bumptech.glide.d_2.h(true ^ reverseTuneApiHolder2.built);
        reverseTuneApiHolder2.built = true;
        this.player = new PlayerImpl(reverseTuneApiHolder2);
        final App context3 = ContextProvider.getApp();
        final ProgressiveSourceFactory sourceFactory = new ProgressiveSourceFactory(new DataSourceFactory(context3), new ExtractorsFactory());
        final ToneItemBinding mediaItemBuilder = new ToneItemBinding();
        mediaItemBuilder.uri = uri;
        final MediaItem mediaItem = mediaItemBuilder.build();
        final ProgressiveSource mediaSource = sourceFactory.createMediaSource(mediaItem);
        final PlayerImpl player = this.player;
        if(player != null) {
            player.setMediaSource(mediaSource);
        }
        final PlayerImpl player2 = this.player;
        if(player2 != null) {
            // The listener is attached before prepare so the ready state reached after prepare is
            // seen and starts playback.
            player2.addListener(this.playerListener);
        }
        final PlayerImpl player3 = this.player;
        if(player3 != null) {
            player3.prepare();
        }
    }

    /**
     * Resets the listener's position, buffer and loading to zero, stops both pollers and releases
     * the player; the player field itself is kept, a() clears it.
     */
    public final void e() {
        Log.v("RbtPlayer: ", "RbtPlayer:  release");
        final PlaybackListener listener = this.listener;
        if(listener != null) {
            listener.onPositionChanged(0);
        }
        if(listener != null) {
            listener.onBufferChanged(0);
        }
        if(listener != null) {
            listener.onLoadingChanged(false);
        }
        final Handler mainHandler = this.mainHandler;
        final ProgressRunnable durationRunnable = this.durationRunnable;
        if(durationRunnable != null) {
            mainHandler.removeCallbacks(durationRunnable);
            final Handler bufferHandler = this.bufferHandler;
            final ProgressRunnable bufferRunnable = this.bufferRunnable;
            if(bufferRunnable != null) {
                bufferHandler.removeCallbacks(bufferRunnable);
                final PlayerImpl player = this.player;
                if(player != null) {
                    player.removeListener(this.playerListener);
                }
                final PlayerImpl player2 = this.player;
                if(player2 != null) {
                    player2.release();
                }
                return;
            }
            c_2.B("bufferRunnable");
            throw null;
        }
        c_2.B("durationRunnable");
        throw null;
    }

    public final void f() {
        final boolean paused = this.paused;
        final int noValue = 0;
        final PlaybackListener listener = this.listener;
        // Resume applies only to the tone that was last loaded; a paused player with a changed
        // currentIndex is replaced.
        if(paused && this.player != null && this.lastPlayedIndex == this.currentIndex) {
            Log.v("RbtPlayer: ", "RbtPlayer:  startPlaying from pause");
            this.paused = false;
            final PlayerImpl player = this.player;
            if(player != null) {
                player.setPlayWhenReady(true);
            }
            if(listener != null) {
                final AbstractPlayer player2 = this.player;
                int buffered;
                if(player2 != null) {
                    buffered = player2.getBufferedPercentage();
                }
                else {
                    buffered = noValue;
                }
                listener.onBufferChanged(buffered);
            }
            if(listener != null) {
                final PlayerImpl player3 = this.player;
                long position = 0L;
                if(player3 != null) {
                    position = player3.getCurrentPosition();
                }
                listener.onPositionChanged((int)position);
            }
            final Handler mainHandler = this.mainHandler;
            final ProgressRunnable durationRunnable = this.durationRunnable;
            if(durationRunnable != null) {
                mainHandler.removeCallbacks(durationRunnable);
                // Both pollers restart one interval later; current values were already sent above,
                // so the listener is not left stale for 200 ms.
                final long progressIntervalMs = this.progressIntervalMs;
                mainHandler.postDelayed(durationRunnable, progressIntervalMs);
                final Handler bufferHandler = this.bufferHandler;
                final ProgressRunnable bufferRunnable = this.bufferRunnable;
                if(bufferRunnable != null) {
                    bufferHandler.removeCallbacks(bufferRunnable);
                    bufferHandler.postDelayed(bufferRunnable, progressIntervalMs);
                    if(listener != null) {
                        listener.onPlayStateChanged();
                    }
                    return;
                }
                c_2.B("bufferRunnable");
                throw null;
            }
            c_2.B("durationRunnable");
            throw null;
        }
        try {
            // An empty tones list or an out-of-range currentIndex throws here and ends in the
            // catch block.
            final String toneCode = ((ToneBO)this.tones.get(this.currentIndex)).getToneCode();
            if(toneCode != null && listener != null) {
                // onToneStarted is sent only for a non-null tone code, and before the previous
                // player is released.
                listener.onToneStarted(toneCode);
            }
            Log.v("RbtPlayer: ", "RbtPlayer:  startPlaying from new");
            this.paused = false;
            // The old player is released before d() builds the new one, since d() overwrites the
            // player field.
            this.e();
            if(listener != null) {
                listener.onBufferChanged(0);
            }
            if(listener != null) {
                listener.onLoadingChanged(true);
            }
            final Uri parse = Uri.parse(((ToneBO)this.tones.get(this.currentIndex)).getRingToneUrl());
            c_2.i("parse(...)", parse);
            this.d(parse);
            // lastPlayedIndex advances only once d() returns, so a failed load never enables
            // resume for that index.
            this.lastPlayedIndex = this.currentIndex;
            if(listener != null) {
                listener.onPlayStateChanged();
            }
        }
        catch(Exception cause) {
            // On any failure the player is destroyed, leaving paused false and no player, then the
            // error goes to the listener.
            this.a();
            if(listener != null) {
                listener.onError(cause);
            }
        }
    }
}
