/*
 * Wraps one ExoPlayer bound to a StyledPlayerView and republishes its condition as state flows:
 * play, pause and loading state, video and view size, the current playlist entry and a position
 * pair starting at (0, 0). Callers load media with loadVideo or setPlaylist, then drive it with
 * play, pause or togglePlayback, each of which writes playerState itself. The player's callbacks
 * to this listener publish playlist entries on item transitions, mark errors as paused and hold
 * playback while loading. The lifecycle gets an AttachObserversObserver built with this
 * controller.
 */
package player;

import android.net.Uri;

import androidx.lifecycle.Lifecycle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ps.ooredoo.danden.utils.player.AttachObserversObserver;
import ps.ooredoo.danden.utils.player.PlayerProxy.PlayerState;

public final class PlayerViewController implements Player.Listener
{
    public Job attachedCallback;

    public final Lifecycle lifecycle;

    public final StyledPlayerView playerView;

    public final ExoPlayer player;

    /**
     * Starts at NOT_STARTED; in this class only play, pause, onPlayerError and onIsLoadingChanged
     * write it.
     */
    public final MutableStateFlow<PlayerState> playerState;

    public final MutableStateFlow<PlayerSizeInfo> sizeInfo;

    /**
     * Starts with index -1 and a null tag so observers can tell that no entry has been reported
     * yet.
     */
    public final MutableStateFlow<PlayListItem> playListItems;

    public final MutableStateFlow<Pair<Long, Long>> positionState;

    /**
     * Set when loading begins, so only playback that was running before loading is resumed once
     * loading ends.
     */
    private boolean resumeAfterLoading;

    public PlayerViewController(final Lifecycle lifecycle, final StyledPlayerView playerView) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        this.lifecycle = lifecycle;
        this.playerView = playerView;
        // The player field is final, so each controller drives exactly one player, built from the
        // view's context.
        this.player = new ExoPlayer.Builder(playerView.getContext()).build();
        final Long value = 0L;
        this.positionState = StateFlowKt.MutableStateFlow(new Pair<>(value, value));
        this.playerState = StateFlowKt.MutableStateFlow(PlayerState.NOT_STARTED);
        final Integer i = 1;
        this.sizeInfo = StateFlowKt.MutableStateFlow(new PlayerSizeInfo(new Pair(i, i), 0.0f, 0.0f));
        this.playListItems = StateFlowKt.MutableStateFlow(new PlayListItem(-1, null, false, false));
        playerView.setPlayer(this.player);
        // The size state gets the video's own width:height and the size the view is drawn at.
        playerView.setAspectRatioListener((targetAspectRatio, naturalAspectRatio, aspectRatioMismatch) -> this.sizeInfo.setValue(new PlayerSizeInfo(new Pair(this.player.getVideoSize().width, this.player.getVideoSize().height), playerView.getWidth(), playerView.getHeight())));
        lifecycle.addObserver(new AttachObserversObserver(this));
    }

    @Override
    public final void onMediaItemTransition(final MediaItem mediaItem, final int reason) {
        MediaItem.LocalConfiguration localConfig;
        // A null item, or one with no local configuration, publishes nothing and leaves the
        // previous entry in place.
        if(mediaItem == null) {
            localConfig = null;
        }
        else {
            localConfig = mediaItem.localConfiguration;
        }
        if(localConfig != null) {
            final ExoPlayer player = this.player;
            final int index = player.getCurrentMediaItemIndex();
            final MediaItem.LocalConfiguration config = mediaItem.localConfiguration;
            Intrinsics.checkNotNull(config);
            // -1 from these calls means no neighbour under the current repeat and shuffle
            // settings, so the flags are false at the ends of the playlist.
            final boolean hasNext = player.getNextMediaItemIndex() != -1;
            final boolean hasPrevious = player.getPreviousMediaItemIndex() != -1;
            // For items built by setPlaylist the tag is the list element itself, so observers get
            // back the caller's object.
            final Object tag = config.tag;
            final PlayListItem value = new PlayListItem(index, tag, hasNext, hasPrevious);
            this.playListItems.setValue(value);
        }
    }

    public final void togglePlayback() {
        // Decided from the published state, not from the player; NOT_STARTED, IS_PAUSE and
        // IS_LOADING all lead to play().
        if(this.playerState.getValue() == PlayerState.IS_PLAYING) {
            this.pause();
        }
        else {
            this.play();
        }
    }

    /**
     * Prepares the single file at videoPath; playback starts only after play() sets playWhenReady.
     */
    public final void loadVideo(final String s) {
        Intrinsics.checkNotNullParameter(s, "videoPath");
        final StyledPlayerView playerView = this.playerView;
        final DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(playerView.getContext());
        final ConcatenatingMediaSource concatenatingSource = new ConcatenatingMediaSource();
        final ProgressiveMediaSource.Factory sourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        final Bundleable.Creator<MediaItem> creator = MediaItem.CREATOR;
        final MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(Uri.parse(s));
        final MediaItem mediaItem = mediaItemBuilder.build();
        final ProgressiveMediaSource mediaSource = sourceFactory.createMediaSource(mediaItem);
        synchronized(concatenatingSource) {
            // Inserting at getSize() appends, under the source's own lock.
            concatenatingSource.addMediaSources(concatenatingSource.getSize(), (List)Collections.singletonList(mediaSource));
        }
        final ExoPlayer player = this.player;
        player.getClass();
        player.addListener(this);
        player.setMediaSource(concatenatingSource);
        // 0 is Player.REPEAT_MODE_OFF, so playback stops after the single item.
        player.setRepeatMode(0);
        // prepare() starts loading, which can fire onIsLoadingChanged(true) before play() is ever
        // called.
        player.prepare();
        playerView.setShutterBackgroundColor(-16777216);
        playerView.requestFocus();
        playerView.setControllerAutoShow(false);
    }

    /**
     * Prepares the items as one playlist, each tagged with its item so playListItems can report it,
     * starting at index and position (ms); playback starts only after play() sets playWhenReady.
     */
    public final <T> void setPlaylist(final List<T> items, final Function1<T, String> urlOf, final int index, final long position) {
        final ProgressiveMediaSource.Factory sourceFactory = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(this.playerView.getContext()));
        final ConcatenatingMediaSource concatenatingSource = new ConcatenatingMediaSource();
        // Items are appended in list order, so a player item index equals the list index that
        // seekTo and playListItems use.
        for (final T item : items) {
            concatenatingSource.addMediaSource(sourceFactory.createMediaSource(new MediaItem.Builder().setUri(Uri.parse(urlOf.invoke(item))).setTag(item).build()));
        }
        this.player.addListener(this);
        this.player.setMediaSource(concatenatingSource);
        // Seeking before prepare() makes loading start at the chosen item and offset rather than
        // at the start of the first item.
        this.player.seekTo(index, position);
        this.player.prepare();
    }

    public final void pause() {
        final ExoPlayer player = this.player;
        player.setPlayWhenReady(false);
        player.getClass();
        player.setPlayWhenReady(false);
        // The state is written right after the request, without waiting for the player to confirm.
        this.playerState.setValue(PlayerState.IS_PAUSE);
    }

    @Override
    public final void onPlayerError(final PlaybackException ex) {
        Intrinsics.checkNotNullParameter(ex, "error");
        // An error leaves the state as IS_PAUSE, so the next togglePlayback() call tries to play again.
        this.playerState.setValue(PlayerState.IS_PAUSE);
    }

    public final void play() {
        final ExoPlayer player = this.player;
        player.setPlayWhenReady(true);
        player.getClass();
        player.setPlayWhenReady(true);
        // Like pause(), this publishes the state at once; onIsLoadingChanged relies on reading
        // IS_PLAYING here to decide whether to resume later.
        this.playerState.setValue(PlayerState.IS_PLAYING);
    }

    @Override
    public final void onIsLoadingChanged(final boolean b) {
        // While loading, playback is held paused and the state reads IS_LOADING; pause() writes
        // IS_PAUSE first, so IS_LOADING must be set after it.
        if(b) {
            final PlayerState s = (PlayerState)this.playerState.getValue();
            // Must be read before pause() overwrites the state. If loading starts again while the
            // state is already IS_LOADING, this records false, so playback is not resumed at the
            // end.
            this.resumeAfterLoading = s == PlayerState.IS_PLAYING;
            this.pause();
            this.playerState.setValue(PlayerState.IS_LOADING);
        }
        else if(this.resumeAfterLoading && this.playerState.getValue() == PlayerState.IS_LOADING) {
            this.resumeAfterLoading = false;
            this.play();
        }
    }
}
