/*
 * Static entry points for listing bundles and for subscribing with a g_2 body. Each wraps its
 * input in a call object for BaseRepository.safeApiCall, and the ToneApi is fetched once, when the
 * class is initialised.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public abstract class BundleRepository extends BaseRepository {
    public static final ToneApi apiService;

    static {
        App app = App.instance;
        apiService = ContextProvider.getApiService();
    }

    public static Object getBundles(Continuation continuation) {
        return BaseRepository.safeApiCall(new BundleRepository$getBundles$2(null), continuation);
    }

    public static Object subscribe(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new BundleRepository$subscribe$2(body, null), continuation);
    }
}
