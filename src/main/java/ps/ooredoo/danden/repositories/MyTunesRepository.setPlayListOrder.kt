/*
 * Suspends while handing the body to apiService.setPlaylistSequential, returning its result.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun setPlayListOrder(
    body: g_2
) = apiService.setPlaylistSequential(body)
