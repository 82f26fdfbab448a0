/*
 * Each call returns a new liveData that, once observed, sends the optional file part and message
 * through the repository's report call and emits the response.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ps.ooredoo.danden.repositories.ReportProblemRepository

class ReportProblemViewModel: ViewModel() {
    fun reportProblem(file: MultipartBody.Part?,message : RequestBody) = liveData{

        val api = ReportProblemRepository.apiService

        val response = ReportProblemRepository.reportProblem(file,message)

        emit(response)

    }
    /**
     * Emits a single null and makes no request.
     */
    fun clearData(file: MultipartBody.Part?,message : RequestBody) = liveData{

        emit(null)

    }
}
