/*
 * Copies a tune by forwarding the request unchanged to apiService.copyTune.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun CopiedRBTRepository.copyTune(request: g_2) =
    apiService.copyTune(request)
