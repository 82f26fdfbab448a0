/*
 * Takes no arguments and returns apiService.getPlaylists's result without change.
 */
package ps.ooredoo.danden.repositories

suspend fun getPlayList() = apiService.getPlaylists()
