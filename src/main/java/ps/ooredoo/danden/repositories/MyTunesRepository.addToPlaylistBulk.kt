/*
 * Suspends while handing the body to apiService.addToPlaylistBulk, returning its result unchanged.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun addToPlaylistBulk(body: g_2) =
    apiService.addToPlaylistBulk(body)
