/*
 * Forwards the playlist id to apiService.enableAllTones and returns its result.
 */
package ps.ooredoo.danden.repositories

suspend fun setListAsShuffledTunes(playlistId: String) =
    apiService.enableAllTones(playlistId)
