/*
 * Wraps group creation as LiveData: each createGroupLiveData call starts a fresh block that passes
 * the JSON to the repository and emits its one result.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import ps.ooredoo.danden.repositories.CreateGroupRepository

class CreateGroupViewModel : ViewModel() {

    private val createGroupRepository = CreateGroupRepository()

    fun createGroupLiveData(jsonObject: JsonObject) =
        liveData {
            emit(createGroupRepository.createGroup(jsonObject))
        }
}
