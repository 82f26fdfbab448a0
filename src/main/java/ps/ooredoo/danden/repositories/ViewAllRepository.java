/*
 * Full listings of albums or tones from a g_2 body. Each method passes this instance, with the
 * ToneApi it fetched at construction, into a call object run by BaseRepository.safeApiCall.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public final class ViewAllRepository extends BaseRepository {
    public final ToneApi apiService;

    public ViewAllRepository() {
        App app = App.instance;
        this.apiService = ContextProvider.getApiService();
    }

    public final Object getAlbumsOf(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new ViewAllRepository$getAlbumsOf$2(this, body, null), continuation);
    }

    public final Object getTonesOf(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new ViewAllRepository$getTonesOf$2(this, body, null), continuation);
    }
}
