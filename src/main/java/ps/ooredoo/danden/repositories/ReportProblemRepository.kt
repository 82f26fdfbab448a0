package ps.ooredoo.danden.repositories

import app.http.ProblemReport
import app.http.ReportDetails

internal object ReportProblemRepository {
  @JvmStatic
  suspend fun reportProblem(problem: ProblemReport, details: ReportDetails) =
    apiService.reportProblem(problem, details)
}
