/*
 * Suspends while handing the body to apiService.reorderPlaylist, returning its result.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun setPlayListOrderByIds(
    body: g_2) =
  apiService.reorderPlaylist(body)
