/*
 * Suspends while handing the body to apiService.getAlbumInfo, returning its result unchanged.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun getAlbumInfo(
    body: g_2
) = apiService.getAlbumInfo(body)
