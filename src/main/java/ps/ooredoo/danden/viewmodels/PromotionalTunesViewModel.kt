/*
 * Fetches one promotional tune list by its ID. Each call creates a fresh LiveData, so calling
 * again with the same ID sends a new request once that LiveData is observed.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.ApiResponse
import ps.ooredoo.danden.repositories.PromotionalTuneRepository

class PromotionalTunesViewModel: ViewModel() {

    fun promotionalTuneResponse(promotionalListID: String): LiveData<ApiResponse> =
            liveData {
                val promotionalResponse = PromotionalTuneRepository.getPromotionalTune(promotionalListID)
                emit(promotionalResponse)
            }
}
