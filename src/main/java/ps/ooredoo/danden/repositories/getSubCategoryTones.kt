/*
 * Sends a g_2 request to ToneApi.getSubCategoryTonesNew, appending the same fixed "7" argument.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2
import app.network.ToneApi

suspend fun getSubCategoryTones(apiService: ToneApi, toneRequest: g_2) =
    apiService.getSubCategoryTonesNew(toneRequest, "7")
