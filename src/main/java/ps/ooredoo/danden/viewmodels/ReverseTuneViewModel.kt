/*
 * Each call returns a new liveData that, once observed, sends the given JSON through the
 * repository's reverse-tune call and emits its response.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import ps.ooredoo.danden.repositories.ReverseTuneRepository

class ReverseTuneViewModel : ViewModel() {

    fun reverseTuneResponseLiveData(jsonObject: JsonObject) = liveData{
        val api = ReverseTuneRepository.apiService
        val response = ReverseTuneRepository.reverseTune(jsonObject)
        emit(response)
    }

}
