/*
 * Wraps the contact-group and tone-schedule endpoints of the API service. Callers list, create and
 * fill groups, then assign, edit or remove scheduled tones and read back assigned contacts. Every
 * call goes through safeApiCall and returns an ApiResponse.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi

object AssignRepository : BaseRepository() {

    private val apiService: ToneApi = ContextProvider.getApiService()

    suspend fun getGroups(consumerId: String) = safeApiCall { apiService.getContactGroup(consumerId) }

    suspend fun getContactsByGroupId(body: JsonObject) = safeApiCall { apiService.getGroupContacts(body) }

    suspend fun createGroup(body: JsonObject) = safeApiCall { apiService.createContactGroup(body) }

    suspend fun addContacts(body: JsonObject) = safeApiCall { apiService.addContactsToGroup(body) }

    /**
     * isDefaultTone is passed to the API call as is, next to the request body.
     */
    suspend fun assignAndSchedule(body: JsonObject, isDefaultTone: Boolean) =
        safeApiCall { apiService.assignSchedule(body, isDefaultTone) }

    suspend fun editSchedule(body: JsonObject) = safeApiCall { apiService.editSchedule(body) }

    suspend fun getAssignedContacts(consumerId: String) = safeApiCall { apiService.getAssignedContacts(consumerId) }

    suspend fun unassign(body: JsonObject) = safeApiCall { apiService.unassignSchedule(body) }
}
