/*
 * Exposes account deletion and logout as LiveData that emits the repository's single ApiResponse
 * once observed.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.ApiResponse
import ps.ooredoo.danden.repositories.UserInfoRepository

class DeleteAccountViewModel: ViewModel() {


    /**
     * Each call builds a new LiveData, so each call sends a new request.
     */
    fun deleteAccountLiveData(): LiveData<ApiResponse> = liveData {

        emit(UserInfoRepository.deleteAccount())
    }

    fun logoutUser(): LiveData<ApiResponse> = liveData {

        emit(UserInfoRepository.logoutUser())
    }
}
