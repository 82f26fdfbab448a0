/*
 * Keeps a ToneApi from ContextProvider.createApi, set at construction, and fetches the terms and
 * conditions through BaseRepository.safeApiCall with a block that holds this repository and takes
 * no request body.
 */
package ps.ooredoo.danden.repositories;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public final class TermsAndConditionRepository extends BaseRepository {

    public final ToneApi api;

    public TermsAndConditionRepository() {
        App app = App.instance;
        api = ContextProvider.createApi();
    }

    public final Object getTermsAndCondition(Continuation continuation) {
        return BaseRepository.safeApiCall(new TermsAndConditionRepository$getTermsAndCondition$2(this, null), continuation);
    }
}
