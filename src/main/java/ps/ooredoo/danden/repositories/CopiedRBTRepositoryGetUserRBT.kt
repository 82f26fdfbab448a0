/*
 * Despite its name, this delegates to apiService.getDefaultTone with the given request.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun CopiedRBTRepository.getUserRBT(request: g_2) =
    apiService.getDefaultTone(request)
