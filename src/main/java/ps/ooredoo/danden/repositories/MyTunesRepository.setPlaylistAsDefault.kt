/*
 * Takes no arguments, so apiService.setDefaultPlaylist receives no playlist id here.
 */
package ps.ooredoo.danden.repositories

suspend fun setPlaylistAsDefault() = apiService.setDefaultPlaylist()
