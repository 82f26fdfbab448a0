package ps.ooredoo.danden.repositories;

import coroutines.Continuation;

import app.http.ContextProvider;
import app.http.ProblemReport;
import app.http.ReportDetails;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

/**
 * Static problem-report submission. The ProblemReport and ReportDetails are passed together into
 * one call object that BaseRepository.safeApiCall runs. The ToneApi is fetched once, when the
 * class is initialised.
 */
public abstract class ReportProblemRepository extends BaseRepository {
    public static final ToneApi apiService;

    static {
        App app = App.instance;
        apiService = ContextProvider.getApiService();
    }

    public static Object reportProblem(ProblemReport problemReport, ReportDetails reportDetails, Continuation continuation) {
        return BaseRepository.safeApiCall(new ReportProblemRepository$reportProblem$2(problemReport, reportDetails, null), continuation);
    }
}
