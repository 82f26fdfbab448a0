/*
 * Fixed set of three constants: playlist, tone and album.
 */
package ps.ooredoo.danden.models

enum class DefaultType {
    PLAYLIST,
    TONE,
    ALBUM
}
