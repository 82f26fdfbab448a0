/*
 * Album and tune purchase calls. Each instance fetches its own ToneApi from ContextProvider when
 * it is constructed. Both methods pass this instance with the g_2 body into a call object that
 * BaseRepository.safeApiCall runs.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public final class BuyTuneRepository extends BaseRepository {
    public final ToneApi apiService;

    public BuyTuneRepository() {
        App app = App.instance;
        this.apiService = ContextProvider.getApiService();
    }

    public final Object buyAlbum(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new BuyTuneRepository$buyAlbum$2(this, body, null), continuation);
    }

    public final Object buyTune(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new BuyTuneRepository$buyTune$2(this, body, null), continuation);
    }
}
