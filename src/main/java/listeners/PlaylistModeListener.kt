package listeners

/**
 * The screen whose playlist mode (in order or shuffled) DialoguePlaylistMode changes.
 */
interface PlaylistModeListener
