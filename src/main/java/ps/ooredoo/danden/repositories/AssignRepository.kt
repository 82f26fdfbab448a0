package ps.ooredoo.danden.repositories

import com.google.gson.g_2
import app.network.ToneApi

/**
 * Every method wraps its call in safeApiCall, so callers receive Success or Error rather than an
 * exception.
 */
object AssignRepository : BaseRepository() {

    private lateinit var apiService: ToneApi

    suspend fun getGroups(consumerId: String) = safeApiCall { apiService.getContactGroup(consumerId) }

    suspend fun getContactsByGroupId(body: g_2) = safeApiCall { apiService.getGroupContacts(body) }

    suspend fun createGroup(body: g_2) = safeApiCall { apiService.createContactGroup(body) }

    suspend fun addContacts(body: g_2) = safeApiCall { apiService.addContactsToGroup(body) }

    /**
     * isDefaultTone is passed to assignSchedule unchanged.
     */
    suspend fun assignAndSchedule(body: g_2, isDefaultTone: Boolean) =
        safeApiCall { apiService.assignSchedule(body, isDefaultTone) }

    suspend fun editSchedule(body: g_2) = safeApiCall { apiService.editSchedule(body) }

    suspend fun getAssignedContacts(consumerId: String) = safeApiCall { apiService.getAssignedContacts(consumerId) }

    suspend fun unassign(body: g_2) = safeApiCall { apiService.unassignSchedule(body) }
}
