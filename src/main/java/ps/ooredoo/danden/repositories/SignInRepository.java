/*
 * Keeps a ToneApi from ContextProvider.createApi, set at construction, and routes login through
 * BaseRepository.safeApiCall with a SignInRepository$login$2 block holding this repository and the
 * request body.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public final class SignInRepository extends BaseRepository {

    public final ToneApi api;

    public SignInRepository() {
        App app = App.instance;
        api = ContextProvider.createApi();
    }

    public final Object login(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new SignInRepository$login$2(this, body, null), continuation);
    }
}
