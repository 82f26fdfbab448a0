/*
 * Calls getHomeTones with the request, always passing the fixed second argument "7".
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun viewAllGetTonesOf(
        repository: ViewAllRepository,
        request: g_2
    ) = repository.apiService.getHomeTones(request,"7")
