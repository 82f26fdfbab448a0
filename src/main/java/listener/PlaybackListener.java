package listener;

/**
 * What player.RbtPlayer reports to the screen that plays tones with it. Positions and durations are
 * in milliseconds, buffer values in percent.
 */
public interface PlaybackListener {

    void onDurationChanged(int duration);

    void onBufferingChanged(boolean isBuffering);

    void onSecondaryProgress(int progress);

    void onTonePlaybackStarted(String toneCode);

    void onPlaybackStopped();

    void onPlaybackProgress(int progress);

    void onPlaybackError(Exception e);

    void onPlaylistChanged();
}
