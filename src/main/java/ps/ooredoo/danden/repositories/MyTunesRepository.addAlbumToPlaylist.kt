/*
 * Suspends while handing the body to apiService.addAlbumToPlaylist, returning its result
 * unchanged.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun addAlbumToPlaylist(body: g_2) = apiService.addAlbumToPlaylist(body)
