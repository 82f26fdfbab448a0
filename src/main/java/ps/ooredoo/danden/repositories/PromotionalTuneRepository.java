package ps.ooredoo.danden.repositories;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

/**
 * Static lookup of a promotional tune by string. The argument is wrapped unchanged in a call
 * object for BaseRepository.safeApiCall, with the ToneApi fetched when the class is initialised.
 */
public abstract class PromotionalTuneRepository extends BaseRepository {
    public static final ToneApi apiService;

    static {
        App app = App.instance;
        apiService = ContextProvider.getApiService();
    }

    public static Object getPromotionalTune(String str, Continuation continuation) {
        return BaseRepository.safeApiCall(new PromotionalTuneRepository$getPromotionalTune$2(str, null), continuation);
    }
}
