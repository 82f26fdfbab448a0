/*
 * Plan and service subscription calls: plans, the RBT subscription, pray subscribe and
 * unsubscribe, and the status. None takes input beyond the continuation. The class builds a
 * singleton and a shared ToneApi when it is initialised, and each call object goes through
 * BaseRepository.safeApiCall.
 */
package ps.ooredoo.danden.repositories;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public final class PlanRepository extends BaseRepository {
    public static final PlanRepository instance;
    public static final ToneApi apiService;

    static {
        PlanRepository planRepository = new PlanRepository();
        instance = planRepository;
        App app = App.instance;
        apiService = ContextProvider.getApiService();
    }

    /**
     * The only instance method, so it is reached through the singleton; the rest are static.
     */
    public final Object getPlans(Continuation continuation) {
        return BaseRepository.safeApiCall(new PlanRepository$getPlans$2(null), continuation);
    }

    public static Object subscribeRBT(Continuation continuation) {
        return BaseRepository.safeApiCall(new PlanRepository$subscribeRBT$2(null), continuation);
    }

    /**
     * subscribePray and unsubscribePray build separate call objects.
     */
    public static Object subscribePray(Continuation continuation) {
        return BaseRepository.safeApiCall(new PlanRepository$subscribePray$2(null), continuation);
    }

    public static Object unsubscribePray(Continuation continuation) {
        return BaseRepository.safeApiCall(new PlanRepository$unsubscribePray$2(null), continuation);
    }

    public static Object getStatus(Continuation continuation) {
        return BaseRepository.safeApiCall(new PlanRepository$getStatus$2(null), continuation);
    }
}
