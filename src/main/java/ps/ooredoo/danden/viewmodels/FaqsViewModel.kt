/*
 * Fetches FAQ content for a given language through this view model's own repository instance and
 * emits the one response as LiveData.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.ApiResponse
import ps.ooredoo.danden.repositories.FaqRepository

class FaqsViewModel : ViewModel() {
    private val faqRepository: FaqRepository = FaqRepository()

    fun faqResponseLiveData(lang: String): LiveData<ApiResponse> {
        return liveData {
            // The request starts only when the returned LiveData gets an active observer.
            val faqData: ApiResponse = faqRepository.getFaq(lang)
            emit(faqData)
        }
    }
}
