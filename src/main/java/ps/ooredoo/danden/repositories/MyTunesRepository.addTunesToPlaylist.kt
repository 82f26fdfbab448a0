/*
 * Hands the body to apiService.addToPlaylist, not a same-named method, returning its result.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun addTunesToPlaylist(body: g_2) = apiService.addToPlaylist(body)
