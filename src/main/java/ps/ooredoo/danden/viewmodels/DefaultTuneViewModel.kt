/*
 * Exposes setting the default tune as LiveData, calling defaultTune on the DefaultTuneRepository
 * object directly rather than through a held instance.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import ps.ooredoo.danden.repositories.DefaultTuneRepository

class DefaultTuneViewModel : ViewModel() {

    fun setDefaultTuneResponseLiveData(jsonObject: JsonObject) =
        liveData {
            emit(DefaultTuneRepository.defaultTune(jsonObject))
        }
}
