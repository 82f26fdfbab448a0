package player;

import android.net.Uri;

import androidx.lifecycle.Lifecycle;

import bundle.BundleCreator;

import callbacks.IndexedCallback;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.datepicker.c_2;

import datasource.DataSourceFactory;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.flow.i_2;

import playback.LocalConfig;
import playback.MediaItem;
import playback.PlayerImpl;
import playback.PlayerListener;
import playback.ReverseTuneApiHolder;
import playback.ToneItemBinding;

import ps.ooredoo.danden.utils.player.PlayerProxy$PlayerState;
import ps.ooredoo.danden.utils.player.PlayerProxy$attachObservers$1;

import shared.ReportApiHolder;

import source.ConcatenatingSource;
import source.ProgressiveSource;
import source.ProgressiveSourceFactory;

import state.StateFactory;

import task.Task;

/**
 * Binds a StyledPlayerView to its own player and mirrors playback into observable states for
 * position, play state, view size and current playlist item.
 */
public final class PlayerViewController implements PlayerListener
{
    public Task attachedCallback;

    public static ReportApiHolder sharedCache;

    public final Lifecycle lifecycle;

    public final StyledPlayerView playerView;

    public final PlayerImpl player;

    public final i_2 playerState;

    public final i_2 sizeInfo;

    public final i_2 itemState;

    public final i_2 positionState;

    public PlayerViewController(final Lifecycle lifecycle, final StyledPlayerView playerView) {
        c_2.j("lifecycle", lifecycle);
        c_2.j("playerView", playerView);
        this.lifecycle = lifecycle;
        this.playerView = playerView;
        final ReverseTuneApiHolder reverseTuneApiHolder = new ReverseTuneApiHolder(playerView.getContext());
        com.bumptech.glide.d_2.h(true ^ reverseTuneApiHolder.built);
        reverseTuneApiHolder.built = true;
        this.player = new PlayerImpl(reverseTuneApiHolder);
        final Long value = 0L;
        // Position starts as the pair (0, 0).
        this.positionState = StateFactory.create(new Pair(value, value));
        this.playerState = StateFactory.create(PlayerProxy$PlayerState.NOT_STARTED);
        final Integer i = 1;
        this.sizeInfo = StateFactory.create(new PlayerSizeInfo(new Pair(i, i), 0.0f, 0.0f));
        // Index -1 with no tag stands for no item yet; it is replaced only when a transition
        // brings a local configuration.
        this.itemState = StateFactory.create(new PlayListItem(-1, null, false, false));
        playerView.setPlayer(this.player);
        playerView.setAspectRatioListener(new IndexedCallback(11, this));
        lifecycle.addObserver(new PlayerProxy$attachObservers$1(this));
    }

    @Override
    public final void onMediaItemTransition(final MediaItem mediaItem, final int reason) {
        LocalConfig localConfig;
        if(mediaItem == null) {
            localConfig = null;
        }
        else {
            localConfig = mediaItem.localConfig;
        }
        // A transition to a null item, or to an item without local configuration, leaves itemState
        // unchanged.
        if(localConfig != null) {
            final PlayerImpl player = this.player;
            final int index = player.getCurrentItemIndex();
            final LocalConfig config = mediaItem.localConfig;
            c_2.g(config);
            // -1 from the player means there is no next or previous entry, which becomes a false
            // flag.
            final boolean hasNext = player.getNextItemIndex() != -1;
            final boolean hasPrevious = player.getPreviousItemIndex() != -1;
            final Object tag = config.tag;
            final PlayListItem value = new PlayListItem(index, tag, hasNext, hasPrevious);
            this.itemState.g(value);
        }
    }

    /**
     * Toggle: only IS_PLAYING pauses; NOT_STARTED, IS_PAUSE and IS_LOADING all start playback.
     */
    public final void e() {
        if(this.playerState.getValue() == PlayerProxy$PlayerState.IS_PLAYING) {
            this.i();
        }
        else {
            this.k();
        }
    }

    /**
     * Prepares the single file at videoPath; playback starts only after k() sets playWhenReady.
     */
    public final void f(final String s) {
        c_2.j("videoPath", s);
        final StyledPlayerView playerView = this.playerView;
        final DataSourceFactory dataSourceFactory = new DataSourceFactory(playerView.getContext());
        final ConcatenatingSource concatenatingSource = new ConcatenatingSource();
        final ProgressiveSourceFactory sourceFactory = new ProgressiveSourceFactory(dataSourceFactory);
        final BundleCreator creator = MediaItem.CREATOR;
        final ToneItemBinding mediaItemBuilder = new ToneItemBinding();
        mediaItemBuilder.uri = Uri.parse(s);
        final MediaItem mediaItem = mediaItemBuilder.build();
        final ProgressiveSource mediaSource = sourceFactory.createMediaSource(mediaItem);
        synchronized(concatenatingSource) {
            // Inserting at holders.size() appends, under the source's own lock.
            concatenatingSource.addMediaSources(concatenatingSource.holders.size(), (List)Collections.singletonList(mediaSource));
        }
        final PlayerImpl player = this.player;
        player.getClass();
        // Registering before prepare lets this controller see the first item transition and
        // loading changes.
        player.listeners.add(this);
        player.setMediaSource(concatenatingSource);
        player.setRepeatMode(0);
        player.prepare();
        // -16777216 is 0xFF000000, opaque black, shown behind the video before the first frame.
        playerView.setShutterBackgroundColor(-16777216);
        playerView.requestFocus();
        playerView.setControllerAutoShow(false);
    }

    public final void i() {
        final PlayerImpl player = this.player;
        player.setPlayWhenReady(false);
        player.getClass();
        player.setPlayWhenReady(false);
        this.playerState.g(PlayerProxy$PlayerState.IS_PAUSE);
    }

    @Override
    public final void onPlayerError(final ExoPlaybackException ex) {
        c_2.j("error", ex);
        // An error leaves the state as IS_PAUSE, so the next e() call tries to play again.
        this.playerState.g(PlayerProxy$PlayerState.IS_PAUSE);
    }

    public final void k() {
        final PlayerImpl player = this.player;
        player.setPlayWhenReady(true);
        player.getClass();
        player.setPlayWhenReady(true);
        this.playerState.g(PlayerProxy$PlayerState.IS_PLAYING);
    }

    @Override
    public final void onIsLoadingChanged(final boolean b) {
        // While loading, playback is held paused and the state reads IS_LOADING; i() writes
        // IS_PAUSE first, so IS_LOADING must be set after it.
        if(b) {
            final PlayerProxy$PlayerState s = (PlayerProxy$PlayerState)this.playerState.getValue();
            this.i();
            this.playerState.g(PlayerProxy$PlayerState.IS_LOADING);
        }
        else if(this.playerState.getValue() == PlayerProxy$PlayerState.IS_PLAYING) {
            this.k();
        }
    }
}
