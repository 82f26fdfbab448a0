/*
 * Exposes repository calls for assigning, scheduling, grouping and unassigning tones as LiveData
 * that each emit one ApiResponse, and keeps the selected tone in a state flow read and written
 * through the tone property. It also holds an assigned-contacts list that callers store and read
 * back. On construction it either loads contacts or posts an empty list, depending on the contacts
 * permission.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.http.ContextProvider
import app.network.ApiResponse
import permissions.PermissionChecker
import kotlinx.coroutines.flow.MutableStateFlow
import com.google.gson.JsonObject
import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.repositories.AssignRepository

class AssignAndScheduleViewModel : BaseContactsDialogViewModel() {

    /**
     * Starts with a default ToneBO, so tone has a value before any caller sets it.
     */
    private val contactsPermission = MutableStateFlow(ToneBO())

    var tone: ToneBO
        get() = contactsPermission.value
        set(value) {
            contactsPermission.value = value
        }

    /**
     * Each call builds a new LiveData, so each call makes its own request once that LiveData is
     * observed.
     */
    fun getGroups(toneId: String): LiveData<ApiResponse> =
        liveData { emit(AssignRepository.getGroups(toneId)) }
    fun getGroupContacts(jsonObject: JsonObject): LiveData<ApiResponse> =
        liveData { emit(AssignRepository.getContactsByGroupId(jsonObject)) }
    fun editSchedule(jsonObject: JsonObject): LiveData<ApiResponse> =
        liveData { emit(AssignRepository.editSchedule(jsonObject)) }
    fun createGroupLiveData(jsonObject: JsonObject): LiveData<ApiResponse> =
        liveData { emit(AssignRepository.createGroup(jsonObject)) }

    fun assignAndScheduleLiveData(jsonObject: JsonObject, isSchedule: Boolean): LiveData<ApiResponse> =
        liveData { emit(AssignRepository.assignAndSchedule(jsonObject, isSchedule)) }

    fun unassignLiveData(jsonObject: JsonObject): LiveData<ApiResponse> =
        liveData { emit(AssignRepository.unassign(jsonObject)) }
    fun addContacts(jsonObject: JsonObject): LiveData<ApiResponse> =
        liveData { emit(AssignRepository.addContacts(jsonObject)) }
   fun getAssignedContacts(toneId: String): LiveData<ApiResponse> =
        liveData { emit(AssignRepository.getAssignedContacts(toneId)) }

    /**
     * The getter returns this list itself and the setter swaps in the caller's list, with no copy
     * either way.
     */
    private var assignedContacts = ArrayList<AllAssignedCombinedBO>()
    fun getAssignedContacts(): ArrayList<AllAssignedCombinedBO> {
        return assignedContacts
    }

    fun setAssignedContacts(assignedContacts: ArrayList<AllAssignedCombinedBO>) {
        this.assignedContacts = assignedContacts
    }

    init {
        // The permission is checked once, at construction. Without it, observers still receive an
        // empty list rather than no value.
        if (PermissionChecker.hasContactsPermission(ContextProvider.getContext())) getContacts()
        else contacts.postValue(ArrayList())
    }

}
