package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.http.ProblemReport
import app.http.ReportDetails
import ps.ooredoo.danden.repositories.ReportProblemRepository

class ReportProblemViewModel: ViewModel() {
    /**
     * The request runs only once the returned LiveData gains an active observer.
     */
    fun reportProblem(file: ProblemReport?,message : ReportDetails) = liveData{

        val api = ReportProblemRepository.apiService

        val response = ReportProblemRepository.reportProblem(file,message)

        emit(response)

    }
    /**
     * Both arguments are ignored; this emits a single null.
     */
    fun clearData(file: ProblemReport?,message : ReportDetails) = liveData{

        emit(null)

    }
}
