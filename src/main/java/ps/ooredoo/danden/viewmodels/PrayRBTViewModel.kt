/*
 * Supplies the plan list to its UI as LiveData. getRBTPlan sends the same PlanRepository.getPlans
 * request as PlanViewModel.getPlans and emits one ApiResponse.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.ApiResponse
import ps.ooredoo.danden.repositories.PlanRepository

class PrayRBTViewModel : ViewModel() {
    private var planRepository: PlanRepository

    init {
        planRepository = PlanRepository
    }

    fun getRBTPlan(): LiveData<ApiResponse> = liveData {
        val prayRBTResponse = planRepository.getPlans()
        emit(prayRBTResponse)
    }
}
