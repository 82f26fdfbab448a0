/*
 * Fetches FAQ data. The single string argument goes unchanged, with this instance and its ToneApi
 * from construction, into a call object run by BaseRepository.safeApiCall.
 */
package ps.ooredoo.danden.repositories;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public final class FaqRepository extends BaseRepository {
    public final ToneApi apiService;

    public FaqRepository() {
        App app = App.instance;
        this.apiService = ContextProvider.getApiService();
    }

    public final Object getFaq(String str, Continuation continuation) {
        return BaseRepository.safeApiCall(new FaqRepository$getFaq$2(this, str, null), continuation);
    }
}
