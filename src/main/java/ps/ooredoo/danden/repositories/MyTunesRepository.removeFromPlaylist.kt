/*
 * Suspends while handing the body to apiService.removeToneFromPlaylist, returning its result.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun removeFromPlaylist(body: g_2) =
    apiService.removeToneFromPlaylist(body)
