package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public final class CopiedRBTRepository extends BaseRepository {
    public final ToneApi apiService;

    public CopiedRBTRepository() {
        App app = App.instance;
        this.apiService = ContextProvider.getApiService();
    }

    /**
     * Tune copying and the related lookups. The instance holds a ToneApi fetched at construction,
     * and each method hands this instance to a call object run by BaseRepository.safeApiCall.
     */
    public final Object copyTune(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new CopiedRBTRepository$copyTune$2(this, body, null), continuation);
    }

    /**
     * The only method here without a body; its call object receives just this repository.
     */
    public final Object getCopiedRBT(Continuation continuation) {
        return BaseRepository.safeApiCall(new CopiedRBTRepository$getCopiedRBT$2(this, null), continuation);
    }

    public final Object getUserRBT(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new CopiedRBTRepository$getUserRBT$2(this, body, null), continuation);
    }
}
