package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

/**
 * Static reverse-tune request. The g_2 body is wrapped in a call object for
 * BaseRepository.safeApiCall, and the ToneApi is fetched once, when the class is initialised.
 */
public abstract class ReverseTuneRepository extends BaseRepository {
    public static final ToneApi apiService;

    static {
        App app = App.instance;
        apiService = ContextProvider.getApiService();
    }

    public static Object reverseTune(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new ReverseTuneRepository$reverseTune$2(body, null), continuation);
    }
}
