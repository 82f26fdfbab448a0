/*
 * Loads home screen data through a ToneApi fetched at construction, using either of two calls that
 * each wrap this instance for BaseRepository.safeApiCall.
 */
package ps.ooredoo.danden.repositories;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public final class HomeRepository extends BaseRepository {
    public final ToneApi apiService;

    public HomeRepository() {
        App app = App.instance;
        this.apiService = ContextProvider.getApiService();
    }

    public final Object getHomeScreenData(Continuation continuation) {
        return BaseRepository.safeApiCall(new HomeRepository$getHomeScreenData$2(this, null), continuation);
    }

    /**
     * Builds a call object separate from getHomeScreenData; both take only this repository and the
     * continuation.
     */
    public final Object getHomeScreenDatav2(Continuation continuation) {
        return BaseRepository.safeApiCall(new HomeRepository$getHomeScreenDatav2$2(this, null), continuation);
    }
}
