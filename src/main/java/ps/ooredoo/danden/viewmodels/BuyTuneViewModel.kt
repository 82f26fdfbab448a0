/*
 * Wraps album and tune purchases in LiveData, using one BuyTuneRepository that lasts as long as
 * this ViewModel.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import app.network.ApiResponse
import ps.ooredoo.danden.repositories.BuyTuneRepository

class BuyTuneViewModel : ViewModel() {
    private var buyTuneRepository: BuyTuneRepository = BuyTuneRepository()
    /**
     * Each call returns a fresh LiveData. The request starts once it has an active observer and
     * emits exactly one response.
     */
    fun buyAlbumResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> = liveData {
        val buyResponse: ApiResponse = buyTuneRepository.buyAlbum(jsonObject)
        emit(buyResponse)
    }

    fun buyTuneResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> = liveData {
        val buyResponse: ApiResponse = buyTuneRepository.buyTune(jsonObject)
        emit(buyResponse)
    }
}
