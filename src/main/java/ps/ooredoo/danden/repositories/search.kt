/*
 * Forwards a g_2 search request to ToneApi.searchTones along with the fixed "7" argument.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2
import app.network.ToneApi

suspend fun search(apiService: ToneApi, searchRequest: g_2) =
    apiService.searchTones(searchRequest, "7")
