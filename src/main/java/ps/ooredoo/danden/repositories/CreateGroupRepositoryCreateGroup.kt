/*
 * Creates a contact group by forwarding the request to apiService.createContactGroup unchanged.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun CreateGroupRepository.createGroup(request: g_2) =
    apiService.createContactGroup(request)
