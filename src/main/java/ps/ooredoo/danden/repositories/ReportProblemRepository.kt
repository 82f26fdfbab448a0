package ps.ooredoo.danden.repositories

import app.http.ContextProvider
import app.network.ToneApi
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every call goes through safeApiCall, so it returns an ApiResponse and never throws.
 */
object ReportProblemRepository : BaseRepository() {

  val apiService: ToneApi = ContextProvider.getApiService()

  suspend fun reportProblem(problem: MultipartBody.Part?, details: RequestBody) =
    safeApiCall { apiService.reportProblem(problem, details) }
}
