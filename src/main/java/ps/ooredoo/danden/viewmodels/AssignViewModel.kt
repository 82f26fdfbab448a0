/*
 * Exposes group creation as LiveData: the JsonObject goes unchanged to the held
 * CreateGroupRepository, and its one ApiResponse is emitted.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.ApiResponse
import com.google.gson.JsonObject
import ps.ooredoo.danden.repositories.CreateGroupRepository

class AssignViewModel : ViewModel() {

    /**
     * One repository instance per ViewModel, shared by every createGroupLiveData call.
     */
    private var createGroupRepository: CreateGroupRepository = CreateGroupRepository()

    fun createGroupLiveData(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            val response = createGroupRepository.createGroup(jsonObject)
            emit(response)
        }
    }

}
