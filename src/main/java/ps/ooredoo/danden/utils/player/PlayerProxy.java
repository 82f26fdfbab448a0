package ps.ooredoo.danden.utils.player;

/**
 * Holds the play states that player.PlayerViewController (the app's player proxy) publishes in its
 * playerState flow.
 */
public final class PlayerProxy {

    public enum PlayerState {
        NOT_STARTED,
        IS_LOADING,
        IS_PLAYING,
        IS_PAUSE
    }
}
