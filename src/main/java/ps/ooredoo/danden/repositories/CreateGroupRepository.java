/*
 * Creates a group from a g_2 body, using a ToneApi fetched at construction. AssignRepository also
 * has a createGroup, but the two build different call objects.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public final class CreateGroupRepository extends BaseRepository {
    public final ToneApi apiService;

    public CreateGroupRepository() {
        App app = App.instance;
        this.apiService = ContextProvider.getApiService();
    }

    public final Object createGroup(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new CreateGroupRepository$createGroup$2(this, body, null), continuation);
    }
}
