/*
 * Despite its name, forwards the body to apiService.setDefaultRbt unchanged.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun removePlaylistFromDefault(body: g_2) =
    apiService.setDefaultRbt(body)
