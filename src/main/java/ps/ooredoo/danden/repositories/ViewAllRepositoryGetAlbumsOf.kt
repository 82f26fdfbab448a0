/*
 * Calls getHomeAlbums with the request, always passing the fixed second argument "7".
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun viewAllGetAlbumsOf(
        repository: ViewAllRepository,
        request: g_2
    ) = repository.apiService.getHomeAlbums(request,"7")
