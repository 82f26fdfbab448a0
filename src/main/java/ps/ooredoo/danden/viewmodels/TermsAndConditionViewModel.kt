/*
 * Wraps a single terms-and-conditions repository fetch in LiveData for the UI.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.ApiResponse
import ps.ooredoo.danden.repositories.TermsAndConditionRepository

class TermsAndConditionViewModel : ViewModel() {
    private val termsAndConditionRepository = TermsAndConditionRepository()

    fun getTermsAndConditionLiveData(): LiveData<ApiResponse> {
        // Each call builds a new LiveData, and its block runs once the LiveData gains an active
        // observer and emits exactly one response.
        return liveData {
            val response = termsAndConditionRepository.getTermsAndCondition()
            emit(response)
        }
    }
}
