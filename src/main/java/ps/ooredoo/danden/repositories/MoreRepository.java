/*
 * Static account-edit calls for the full name and the password. Each wraps its g_2 body in a call
 * object run by BaseRepository.safeApiCall. The ToneApi is fetched once, when the class is
 * initialised.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public abstract class MoreRepository extends BaseRepository {
    public static final ToneApi apiService;

    static {
        App app = App.instance;
        apiService = ContextProvider.getApiService();
    }

    public static Object changeFullName(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new MoreRepository$changeFullName$2(body, null), continuation);
    }

    public static Object changePassword(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new MoreRepository$changePassword$2(body, null), continuation);
    }
}
